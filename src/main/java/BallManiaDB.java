import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * This class contains the database operations used to store the game information in the record store
 */
public class BallManiaDB {

    short s;
    
    /** The score of the game */
    public int score1;


   static final String LEVEL="LEVEL";

   public RecordStore rsLEVEL=null;

   static final String Score="Score";

   public RecordStore rsScore=null;

    /** Record store object used to store the information */
    public RecordStore rsdb=null;

    /** Name of the record store */
    static final String Liquiddb="Liquiddb";

    /** The score of the game */
    private int mScore;

    
    /**
     * Constructor of the class opens the corresponding record stores
     */
    public BallManiaDB() {
        // A store that fails to open stays null. Later calls on it throw, the exception is
        // swallowed, and reads return their default.
        Open_db();
        Open_LEVEL();
        Open_Score();
    }

    /**
     * This method opens the record store named Liquiddb
     */
    public void Open_db() {
        try {

            rsdb = RecordStore.openRecordStore(Liquiddb, true);

        } catch (Exception e) {
        }
    }

    /**
     * Inserts the score of the game in record store
     * @param value the score of the game
     */
    public synchronized void INSERT_db(String value) {
        // The value is stored as text in the default encoding and parsed back with
        // Integer.parseInt.
        byte[] rec = value.getBytes();
        try {
            // Each call appends a new record and never replaces an existing one.
            rsdb.addRecord(rec, 0, rec.length);

        } catch (Exception e) {
        }
    }

    /**
     * Reads the score of the game form the record store
     * @return score score of the game
     */
    public int READ_db() {
        byte[] recData;
        try {
            recData = new byte[5];
            // Record ids start at 1 and are read as a contiguous range up to getNumRecords.
            for (int i = 1; i <= rsdb.getNumRecords(); i++) {
                if (rsdb.getRecordSize(i) > recData.length)
                    recData = new byte[rsdb.getRecordSize(i)];

                int len = rsdb.getRecord(i, recData, 0);

                // Each record overwrites score1, so the last readable record wins. A parse failure
                // ends the loop and keeps the previous value.
                score1 = Integer.parseInt(new String(recData, 0, len));

            }
        } catch (Exception e) {
        }
        // With no records, this returns whatever score1 already held, initially 0.
        return (score1);
    }
    
    //to open the record store
    public void Open_LEVEL(){
        try{
            rsLEVEL=RecordStore.openRecordStore(LEVEL, true);
        }catch(Exception e){
        }
    }

    /**
    * This method inserts the level upto which user cleared the puzzle game
    * @param   value   user cleared level
    */
    public synchronized void INSERT_LEVEL(String value){
        byte[] rec=value.getBytes();
        try{
            rsLEVEL.addRecord(rec,0,rec.length);
        }catch(Exception e){
        }
    }

    /**
    * This method read the level upto which user already cleared.
    * @return score  user cleared level
    */
    public int READ_LEVEL(){
        byte[] recData;
        int level=0;
        try{
            recData=new byte[5];
            for(int i=1;i<=rsLEVEL.getNumRecords();i++){
                if(rsLEVEL.getRecordSize(i)>recData.length)
                recData=new byte[rsLEVEL.getRecordSize(i)];
                int len=rsLEVEL.getRecord(i,recData,0);
                // The last record wins. An empty store returns 0.
                level=Integer.parseInt(new String(recData,0,len));
               
            }
        }catch(Exception e){
        }
        return(level);
    }

    /**
    * This method update the level record.
    */
    public void Update_Level(String value){
        byte[] data=value.getBytes();

        try{
            // Only record id 1 is overwritten. If no record exists yet, the failure is swallowed,
            // so INSERT_LEVEL must create it first.
            rsLEVEL.setRecord(1,data,0,data.length);
        }catch(Exception e){
        }
    }
    
    //to open score record store
    public void Open_Score(){
        try{
            rsScore=RecordStore.openRecordStore(Score, true);
        }catch(Exception e){
        }
    }
    //write initial score
    public void writeScore(){
        // On a fresh store this creates records 1 to 10, each holding 0.
        int[] PlayerScore_1={0,0,0,0,0,0,0,0,0,0};
    write_Score(PlayerScore_1);
    }
//to write score
    public void write_Score(int[] data){
        try{
            ByteArrayOutputStream strmBytes;

            DataOutputStream strmDataType;
            strmBytes=new ByteArrayOutputStream();
            strmDataType=new DataOutputStream(strmBytes);
            for(int i=0;i<data.length;i++){
                strmDataType.writeInt(data[i]);
                strmDataType.flush();
                // Each int gets its own 4-byte record. The reset keeps the next record from also
                // holding the earlier ints.
                byte[] record=strmBytes.toByteArray();
                rsScore.addRecord(record,0,record.length);
                strmBytes.reset();
            }
            strmBytes.close();
            strmDataType.close();
        }catch(Exception e){
        }
    }
     //Method to read score
    public int Read_Score(int level){
        try{
            // 50 bytes is more than the 4-byte records. The stream reads this same array, so it
            // sees the data getRecord copies in.
            byte[] recData=new byte[50];
            ByteArrayInputStream strmBytes=new ByteArrayInputStream(recData);
            DataInputStream strmDataType=new DataInputStream(strmBytes);
            // level is used directly as the record id, 1 to 10. On failure the previous mScore is
            // returned.
            rsScore.getRecord(level,recData, 0);
            mScore=strmDataType.readInt();
            strmBytes.reset();
            strmBytes.close();
            strmDataType.close();
        }catch(Exception e){
        }
        return mScore;
    }
//Method to update all top ten score
    public void Update_Score(int score,int recordId){
        try{

            ByteArrayOutputStream strmBytes=new ByteArrayOutputStream();
            DataOutputStream strmDataType=new DataOutputStream(strmBytes);
            strmDataType.writeInt(score);
            strmDataType.flush();
            byte[] record=strmBytes.toByteArray();
            // recordId must be an existing id, 1 to 10 after write_Score.
            rsScore.setRecord(recordId,record,0,record.length);
            strmBytes.reset();
            strmBytes.close();
            strmDataType.close();
        }catch(Exception e){
        }
    }
}
