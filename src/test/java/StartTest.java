/*
 * Starts the MIDlet and follows its splash as it runs into the main menu, with splashcheck
 * reaching 7 and then 8. A second canvas that is never shown gets painted once after eight seconds
 * and jumps straight to step 8, so the splash steps follow elapsed time and not the number of
 * paints. On a first run the store holds level 0 and a zero score for each of the ten levels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The first start of the game, in a JVM of its own. */
public class StartTest {

    @Test
    public void splashRunsIntoTheMainMenu() throws Exception {
        game g = Phone.start();
        game unpainted = new game(Phone.midlet); // nothing paints it before its ninth second
        assertSame(g, Display.getDisplay(Phone.midlet).getCurrent());
        assertEquals(g.GameSplash, g.GameScreen);
        Phone.waitFor(() -> g.splashcheck == 7, 9);
        assertEquals(g.GameMenu, g.GameScreen);
        Phone.waitFor(() -> g.splashcheck == 8, 3);
        assertEquals(g.GameMenu, g.GameScreen);

        Phone.waitFor(() -> unpainted.time.elapsedSeconds() > 8, 3);
        Phone.onEventThread(() -> unpainted.paint(Image.createImage(240, 320).getGraphics()));
        assertEquals(8, unpainted.splashcheck);
        assertEquals(g.GameMenu, unpainted.GameScreen);
    }

    @Test
    public void firstRunKeepsLevelZeroAndTenZeroScores() throws Exception {
        Phone.start();
        BallManiaDB db = new BallManiaDB();
        assertEquals(0, db.READ_LEVEL());
        // The score store has one record per level.
        assertEquals(10, db.rsScore.getNumRecords());
        for (int level = 1; level <= 10; level++) {
            assertEquals(0, db.Read_Score(level));
        }
    }
}
