import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs BallMania in MicroEmulator's headless host, in the test JVM, and hands
 * keys, touches and paints to its canvas on the host's event thread.
 */
final class Phone {

    interface Step {
        void run() throws Exception;
    }

    static BallMania midlet;
    static game canvas;

    /** Starts the MIDlet as the host does, unless it is running; returns its canvas. */
    static game start() throws Exception {
        // Starts again when none runs yet or the last one has ended.
        if (midlet == null || MIDletBridge.getCurrentMIDlet() != midlet) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--resizableDevice", "240", "320", "BallMania"});
            midlet = (BallMania) MIDletBridge.getCurrentMIDlet();
            // The display has nothing current until the MIDlet has shown its canvas.
            waitFor(() -> Display.getDisplay(midlet).getCurrent() != null, 5);
            canvas = (game) Display.getDisplay(midlet).getCurrent();
        }
        return canvas;
    }

    /** Starts the game, waits for its splash to end and goes back to the main menu's first item. */
    static game menu() throws Exception {
        game g = start();
        // The splash ends at splashcheck 8, about nine seconds in.
        waitFor(() -> g.splashcheck == 8, 12);
        while (g.GameScreen != g.GameMenu) {
            key(-7);
        }
        while (g.menusel != 1) {
            action(game.DOWN);
        }
        return g;
    }

    /** Starts level 1 from the main menu. */
    static game play() throws Exception {
        game g = menu();
        // Level screen, then the start screen of level 1, then play.
        action(game.FIRE);
        action(game.FIRE);
        action(game.FIRE);
        return g;
    }

    static void onEventThread(final Step step) throws Exception {
        // The step runs later on another thread, so a one-slot array carries its throwable back.
        final Throwable[] thrown = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                thrown[0] = t;
            } finally {
                // Counted down even on a throw, so await never waits out its five seconds for a
                // failed step.
                done.countDown();
            }
        });
        assertTrue("the event thread did not run the step", done.await(5, TimeUnit.SECONDS));
        if (thrown[0] != null) {
            // Rethrown on the test thread so JUnit reports the failure.
            throw new AssertionError(thrown[0]);
        }
    }

    static void key(int keyCode) throws Exception {
        onEventThread(() -> canvas.keyPressed(keyCode));
    }

    static void action(int gameAction) throws Exception {
        key(canvas.getKeyCode(gameAction));
    }

    static void touch(int x, int y) throws Exception {
        onEventThread(() -> {
            canvas.pointerPressed(x, y);
            canvas.pointerReleased(x, y);
        });
    }

    static Image paint() throws Exception {
        Image screen = Image.createImage(240, 320);
        onEventThread(() -> canvas.paint(screen.getGraphics()));
        return screen;
    }

    /**
     * Empties the board and deals it again: each string is a column from the
     * top, a digit a ball colour (1 red, 2 green, 3 blue, 0 none); the next
     * ball to fire gets colour next.
     */
    static void deal(game g, int next, String... columns) {
        for (int i = 0; i < Constant.mRow; i++) {
            for (int j = 0; j < Constant.mColumn; j++) {
                // Places past a short string or past the last string get 0; "12" as the first
                // column gives mBall[0][0] 1, mBall[0][1] 2.
                g.mBall[i][j].color = i < columns.length && j < columns[i].length() ? columns[i].charAt(j) - '0' : 0;
            }
        }
        g.mNewBall.color = next;
    }

    /** Deals the running game's board on the event thread. */
    static void deal(int next, String... columns) throws Exception {
        onEventThread(() -> deal(canvas, next, columns));
    }

    /** Fires the next ball up the given column by touch and waits for it to join. */
    static void shoot(int column) throws Exception {
        // Columns are 24 pixels wide, so this is a column's middle: column 3 gives x 84.
        touch(column * 24 + 12, 100);
        waitFor(() -> canvas.mSend == 0, 5);
    }

    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // The long literal keeps seconds times 1000 from overflowing an int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
