import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK, which is not part of this project: it shows
 * no ad. showAtStart() lets the main application start and hands control back
 * to the MIDlet's startMainApp(), as the SDK does once its start ad is done.
 */
public class VservManager {

    /** Set once the start ad is over and the main application may run. */
    static boolean startMainApp;

    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    /** Shows no ad: starts the main application at once. */
    public void showAtStart() {
        startMainApp = true;
        ((BallMania) midlet).startMainApp();
    }
}
