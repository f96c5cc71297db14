/**
 * This class contains the constants used in the game.
 */
public class Constant {
    /**Number of rows in the game.*/
	static byte mRow=10;
	/**Number of columns in the game.*/
	static byte mColumn=10;
}
