/**
 * This class is used for finding out the time
 * <code>startTime</code> long variable to store the start time
 */
public class TimerPuzzle {
	/** start time*/
	private long startTime;

	/**
	 * Updated only by elapsedSeconds, so restartTime resumes from the last measured value.
	 */
	private long elapsed;
    //to reset the start time
	public void resetTime(){
		startTime=System.currentTimeMillis();
	}

	public void restartTime(){
		// Moves the start back by the time already counted. For example, 30000 ms elapsed gives
		// now minus 30000.
		startTime=System.currentTimeMillis()-elapsed;
	}

	//to calculate time elapsed
	public int elapsedSeconds(){
		elapsed=System.currentTimeMillis()-startTime;
		// Truncates to whole seconds, so 1999 ms gives 1.
		return(int)(elapsed/1000);
	}
   //formats seconds as minutes and seconds, e.g. "05m09", after the hours if any, e.g. "1h05m09"
	public static String toTime(int s){
                String mtime = null;
		StringBuffer time=new StringBuffer();
			// For example, 3725 gives h=1 and s=125, then m=2 and s=5, so the result is "1h02m05".
			int h=s/3600;
                        if(h>0){
                             time.append(h).append('h');
                             s-=h*3600;
                        }

                         int m=s/60;

			if(m>0)
                             s-=m*60;
                            if(m>0){
                                if(m<10){
                                    if(s<10)
                                        
                                      mtime = "0" + m + "m" + "0" + s;
                                    else
                                        mtime = "0" + m + "m" + s;
                                }else if(s<10)
                                      mtime = m + "m" + "0" + s;
                                else
                                    mtime = m + "m" + s;
                            }
                               
                            else{
                               // Under a minute the minutes are written as "00". For example, 7
                               // gives "00m07".
                               if(s<10)
                                mtime = "00m0" + s;
                               else
                                mtime = "00m" + s;
                            }
			return time.append(mtime).toString();
					
	}	
}
