/*
 * Checks that the main menu's fifth item ends the MIDlet, both by key (one UP from the first item,
 * then FIRE) and by a touch at 120, 300.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Leaving the game from its own menu. */
public class ExitTest {

    @Test
    public void fifthMenuItemEndsTheMidletByKeyAndByTouch() throws Exception {
        Phone.menu();
        Phone.action(game.UP);
        Phone.action(game.FIRE);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet, 5);

        Phone.menu();
        BallMania midlet = Phone.midlet;
        Phone.touch(120, 300);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet, 5);
    }
}
