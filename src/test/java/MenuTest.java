/*
 * Drives the running game through Phone's key, touch and paint helpers and checks its menu:
 * selection wrapping, the screen each item opens and how it is left, which levels may be opened,
 * high-score paging read back from drawn pixels, the sound toggle seen through player events, and
 * pause and restart seen through the frame counter. Each test begins at the menu's first item by
 * way of Phone.menu, but saved scores and levels stay in the store between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/** The menu and the screens it opens. */
public class MenuTest {

    @Test
    public void menuWrapsRoundAndOpensEachScreen() throws Exception {
        game g = Phone.menu();
        Phone.action(game.UP);
        // UP from item 1 wraps to item 5, and DOWN from item 5 wraps back to item 1.
        assertEquals(5, g.menusel);
        Phone.action(game.DOWN);
        assertEquals(1, g.menusel);

        // FIRE on item 1 opens the level screen, and key -7 leads back to the menu.
        Phone.action(game.FIRE);
        assertEquals(g.GameLevel, g.GameScreen);
        Phone.key(-7);
        int[] screens = {g.GameHighScore, g.GameAboutus, g.GameHelp};
        // Items 2, 3 and 4 open the high scores, about-us and help screens, so screens[item - 2]
        // gives the screen expected for each item; about-us (item 3) is left with -7 and the other
        // two with FIRE.
        for (int item = 2; item <= 4; item++) {
            assertEquals(g.GameMenu, g.GameScreen);
            while (g.menusel != item) {
                Phone.action(game.DOWN);
            }
            Phone.action(game.FIRE);
            assertEquals(screens[item - 2], g.GameScreen);
            if (item == 3) {
                Phone.key(-7);
            } else {
                Phone.action(game.FIRE);
            }
        }
        assertEquals(g.GameMenu, g.GameScreen);
    }

    @Test
    public void levelSelectOpensOnlyOpenLevelsAndAsksForTheStore() throws Exception {
        List<String> messages = new CopyOnWriteArrayList<>();
        Message.addListener((level, title, text, thrown) -> messages.add(text));
        game g = Phone.menu();
        Phone.touch(120, 70); // opens the level screen with no level picked
        assertEquals(g.GameLevel, g.GameScreen);
        // FIRE with no level picked keeps the level screen; after -7 back to the menu, FIRE on
        // item 1 opens it again by key with levelmenu at 1.
        Phone.action(game.FIRE);
        assertEquals(g.GameLevel, g.GameScreen);
        Phone.key(-7);
        Phone.action(game.FIRE);
        assertEquals(1, g.levelmenu);

        // No level has been cleared yet, so the level-2 tile stays locked and FIRE on it does not
        // leave the level screen.
        assertEquals(0, g.clearLevel);
        Phone.action(game.RIGHT); // level 2, still locked
        Phone.action(game.FIRE);
        assertEquals(g.GameLevel, g.GameScreen);

        // The wait passes only once some host message carries the store address, which key -6 on
        // this screen leads to.
        Phone.key(-6);
        Phone.waitFor(() -> messages.stream().anyMatch(m -> m.contains("http://store.ovi.com/publisher/get-games/")), 5);

        Phone.action(game.LEFT);
        Phone.action(game.FIRE);
        // LEFT steps back to level 1, which is mLevel 0; a second FIRE moves from its start screen
        // into play.
        assertEquals(g.GameStart, g.GameScreen);
        assertEquals(0, g.mLevel);
        Phone.action(game.FIRE);
        assertEquals(g.GamePlay, g.GameScreen);
    }

    @Test
    public void highScoresShowTwoPagesOfTheKeptScores() throws Exception {
        game g = Phone.menu();
        // The score is saved for level 7, which the second page lists in its second row, so only
        // page 2 draws four digits in the region digitPixels reads.
        new BallManiaDB().Update_Score(4321, 7);
        Phone.action(game.DOWN);
        Phone.action(game.FIRE);
        assertEquals(g.GameHighScore, g.GameScreen);
        // the score of the second row of a page is drawn from x 130, y 110
        assertEquals(0, digitPixels(Phone.paint()));
        Phone.action(game.DOWN);
        // DOWN turns to page 2, and UP turns back to page 1, where that region shows no white.
        assertEquals(2, g.scorepage);
        assertNotEquals(0, digitPixels(Phone.paint()));
        Phone.action(game.UP);
        assertEquals(0, digitPixels(Phone.paint()));
    }

    /** White pixels where the third and fourth digits of the score on the second row stand. */
    private static int digitPixels(Image screen) {
        // getRGB copies the 20 by 20 block whose top-left corner is at 150, 110 into rgb, row by
        // row with a scan length of 20; masking with 0xFFFFFF drops alpha, so only pure white
        // pixels count.
        int[] rgb = new int[20 * 20];
        screen.getRGB(rgb, 0, 20, 150, 110, 20, 20);
        int white = 0;
        for (int pixel : rgb) {
            if ((pixel & 0xFFFFFF) == 0xFFFFFF) {
                white++;
            }
        }
        return white;
    }

    @Test
    public void starAndLeftSoftKeyTurnTheSoundOffAndOn() throws Exception {
        game g = Phone.menu();
        List<String> events = new CopyOnWriteArrayList<>();
        // With sound off after '*', playSound(0) must send no event to this listener within half a
        // second; after -6 turns it back on, the clip must play through to END_OF_MEDIA.
        g.soundplay[0].addPlayerListener((player, event, data) -> events.add(event));
        Phone.key('*');
        Phone.onEventThread(() -> g.playSound(0));
        Thread.sleep(500);
        assertEquals(0, events.size());
        Phone.key(-6);
        Phone.onEventThread(() -> g.playSound(0));
        Phone.waitFor(() -> events.contains(PlayerListener.END_OF_MEDIA), 5);
    }

    @Test
    public void pauseStopsTheGameThreadAndAKeyStartsItAgain() throws Exception {
        game g = Phone.menu();
        // pauseApp through the host's MIDlet access sets threadstop; after a 200 ms settle,
        // counter1 must not move over the next 300 ms.
        MIDletBridge.getMIDletAccess(Phone.midlet).pauseApp();
        assertTrue(g.threadstop);
        Thread.sleep(200);
        int frames = g.counter1;
        Thread.sleep(300);
        assertEquals(frames, g.counter1);

        // startApp must show the same canvas again, and counter1 must rise within five seconds of
        // a DOWN press.
        MIDletBridge.getMIDletAccess(Phone.midlet).startApp();
        assertSame(g, Display.getDisplay(Phone.midlet).getCurrent());
        Phone.action(game.DOWN);
        Phone.waitFor(() -> g.counter1 > frames, 5);
    }
}
