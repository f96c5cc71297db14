import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet
 */

public class BallMania extends MIDlet {
    /** Flag indication the point where the main appication is started. */
    protected boolean started;

    /**
     * GameCanvas instance.
     */
    game gameCanvas;

    static Hashtable configHashTable;
    static MIDlet vservMidlet;

    static boolean isStartInstanceRunning;

    /**
     * Starts the main application. On the first call creates the game
     * canvas, shows it and starts its thread; on later calls marks the
     * game as paused if the game screen is active.
     * Exceptions during creation are ignored.
     */
    public void startMainApp() {
        if (!started) {

            try {
                gameCanvas = new game(this);
                Display.getDisplay(this).setCurrent(gameCanvas);
                new Thread(gameCanvas).start();
                // started is set last, so if creating the canvas, showing it or starting its
                // thread throws, the next call tries again.
                started = true;
            } catch (Exception e) {
            }

        } else {
        	// A later call, after the app was paused, creates no second canvas or thread and only
        	// flags the pause.
        	if(gameCanvas.GameScreen==gameCanvas.GamePlay)
        	gameCanvas.gamepausecheck=1;
        }
    }

    /**
     * Pauses the main application. Stops the game thread and both sound
     * players, and marks the game as paused if the game screen is active.
     */
    public void pauseMainApp() {
        // Set before the try, so the game thread is told to stop even if stopping a player throws.
        gameCanvas.threadstop = true;
        try{
        gameCanvas.soundplay[0].stop();
        gameCanvas.soundplay[1].stop();
       
          	// If stopping the first player throws, the second player is not stopped and the pause
          	// flag is not set.
          	if(gameCanvas.GameScreen==gameCanvas.GamePlay)
        	gameCanvas.gamepausecheck=1;
        }
        catch(MediaException ex){
        	ex.printStackTrace();
        }
    }

    /**
     * Destroys midlet. Stops both sound players.
     * @param unconditional whether the midlet must be destroyed unconditionally.
     */
    public void destroyApp(
        boolean unconditional) {

        // Any exception while stopping the players is ignored, so destruction always completes.
        try {
                       	gameCanvas.soundplay[0].stop();
        	gameCanvas.soundplay[1].stop();
        	
        } catch (Exception e) {
        }

    }

    /**
     * Pauses midlet.
     */
    public void pauseApp() { // pause loop
    	
			// Until the main app is allowed to start, a pause request does nothing.
			if (VservManager.startMainApp == false) {
				return;
			}

			pauseMainApp();
	}

    public void constructorMainApp() {

    }

	/**
	 * Starts midlet. Starts the main application if the Vserv SDK allows it;
	 * otherwise shows the start Ad once.
	 */
	protected void startApp() {


		/*Starts application*/
		if (VservManager.startMainApp) {
			startMainApp();
			return;
    }

		// Stops repeated startApp calls from building another VservManager and showing the start
		// Ad again.
		if (isStartInstanceRunning) {
			return;
		}

		isStartInstanceRunning = true;


		

		/*****Make hash table which will help you to configure Ad properties*****/

		configHashTable = new Hashtable();
		
		//If Ad provided by Vserv SDK could not be displayed, display static ad
		configHashTable.put("staticAdOnlyOnFailure", "false"); 
		// set template name from which static Ad is to be shown based on screen resolution
		configHashTable.put("staticAdTemplate", "staticAd_start.txt"); 
		
		//Set Zone Id
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		//Set true to show Ad everytime.
		configHashTable.put("viewMandatory", "true");
		//Alignment of static Ad on screen: top/bottom/center
		//Set 0 for top; 
		//Set 1 for bottom; 
		//Set 2 center (center is only for MPF); 
		configHashTable.put("staticAdPosition", "0");
		//Set resource name with extension which will be used to render static Ad, if template is not used.
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		// Sizes are width x height, separated by '|'.
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		//SET this only in case of auto show also set it true
		configHashTable.put("showAds", "true");
		//Create the VservManager class object and call the showAtStart method
		new VservManager(this, configHashTable).showAtStart();

	}
	
}
