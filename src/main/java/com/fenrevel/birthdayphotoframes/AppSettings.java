/*
 * Persists a few app-wide values in one private SharedPreferences file: an int counter, an int
 * video count, a rating flag and per-frame unlock booleans. Each getter reads straight from prefs
 * with a fallback default. Each setter writes through one shared editor and commits at once, so
 * the value is stored before the setter returns. Frame ids 44 to 63 each own a key, while every
 * other id reads and writes one shared key. Callers get the object through getInstance so that all
 * screens share one prefs handle and one editor.
 */
package com.fenrevel.birthdayphotoframes;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    
    /**
     * Opened once in the constructor; every getter reads from it.
     */
    private SharedPreferences prefs;
  /**
   * Name of the preferences file. Every key lives in this file, so changing the name leaves
   * earlier stored values unreachable.
   */
  private String prefsName = "cevideosettings";
  /**
   * Created once and reused by every setter. Each put is followed by its own commit, so no batched
   * edits stay pending between calls.
   */
  private     SharedPreferences.Editor editor;
  private String ratingFlagKey="ratingFlag";
  private String videoCountKey="videoCount";
  private String counterKey="COUNTER";
  private String unlockFrameKey="unlockFrame";

  /**
   * The number in each key is one above the frame id that maps to it, so frame 44 uses
   * unlockFrame45 and frame 63 uses unlockFrame64.
   */
  private String unlockFrame45Key="unlockFrame45";
  private String unlockFrame46Key="unlockFrame46";
  private String unlockFrame47Key="unlockFrame47";
  private String unlockFrame48Key="unlockFrame48";
  private String unlockFrame49Key="unlockFrame49";
  private String unlockFrame50Key="unlockFrame50";
  private String unlockFrame51Key="unlockFrame51";
  private String unlockFrame52Key="unlockFrame52";
  private String unlockFrame53Key="unlockFrame53";
  private String unlockFrame54Key="unlockFrame54";
  private String unlockFrame55Key="unlockFrame55";
  private String unlockFrame56Key="unlockFrame56";
  private String unlockFrame57Key="unlockFrame57";
  private String unlockFrame58Key="unlockFrame58";
  private String unlockFrame59Key="unlockFrame59";
  private String unlockFrame60Key="unlockFrame60";
  private String unlockFrame61Key="unlockFrame61";
  private String unlockFrame62Key="unlockFrame62";
  private String unlockFrame63Key="unlockFrame63";
  private String unlockFrame64Key="unlockFrame64";

    /**
     * Holds the shared object after the first getInstance call; later calls do not use their
     * context argument.
     */
    private static AppSettings instance;

    public AppSettings(Context context)
    {   
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);

        editor=prefs.edit();

    }

  public static AppSettings getInstance(Context context){
      
      // The first call builds the object from the given context, and every later call returns that
      // same object.
      if(instance==null){
          instance= new AppSettings(context);
          return instance;
      }
      else
          return instance;
  }


    /////////////////////GET Values from SharedPreferences

    public int getCounter()
    {
        // Returns 0 until setCounter has stored a value.
        return prefs.getInt(counterKey,0);
    }

    /**
     * For ids 44 through 63 the default is true, so such a frame reports true until
     * setFrameUnlocked stores false for it. Any other id falls back to false and shares
     * unlockFrameKey with all other ids outside that range.
     */
    public boolean isFrameUnlocked(int frameid)
    {
        boolean unlock = false;

        switch (frameid)
        {
            // Example: isFrameUnlocked(44) reads unlockFrame45 and returns true when nothing has
            // been stored under that key.
            case 44:
                unlock = prefs.getBoolean(unlockFrame45Key, true);
                break;
            case 45:
                unlock = prefs.getBoolean(unlockFrame46Key, true);
                break;
            case 46:
                unlock = prefs.getBoolean(unlockFrame47Key, true);
                break;
            case 47:
                unlock = prefs.getBoolean(unlockFrame48Key, true);
                break;
            case 48:
                unlock = prefs.getBoolean(unlockFrame49Key, true);
                break;
            case 49:
                unlock = prefs.getBoolean(unlockFrame50Key, true);
                break;
            case 50:
                unlock = prefs.getBoolean(unlockFrame51Key, true);
                break;
            case 51:
                unlock = prefs.getBoolean(unlockFrame52Key, true);
                break;
            case 52:
                unlock = prefs.getBoolean(unlockFrame53Key, true);
                break;
            case 53:
                unlock = prefs.getBoolean(unlockFrame54Key, true);
                break;
            case 54:
                unlock = prefs.getBoolean(unlockFrame55Key, true);
                break;
            case 55:
                unlock = prefs.getBoolean(unlockFrame56Key, true);
                break;
            case 56:
                unlock = prefs.getBoolean(unlockFrame57Key, true);
                break;
            case 57:
                unlock = prefs.getBoolean(unlockFrame58Key, true);
                break;
            case 58:
                unlock = prefs.getBoolean(unlockFrame59Key, true);
                break;
            case 59:
                unlock = prefs.getBoolean(unlockFrame60Key, true);
                break;
            case 60:
                unlock = prefs.getBoolean(unlockFrame61Key, true);
                break;
            case 61:
                unlock = prefs.getBoolean(unlockFrame62Key, true);
                break;
            case 62:
                unlock = prefs.getBoolean(unlockFrame63Key, true);
                break;
            case 63:
                unlock = prefs.getBoolean(unlockFrame64Key, true);
                break;

            default:
                // Every id outside 44..63, including negative ones, reads this same key, so one
                // stored value answers for all of them.
                unlock = prefs.getBoolean(unlockFrameKey, false);
                break;
        }
        return unlock;
    }

   public boolean isRatingDone()
   {
       // Returns false until setRatingFlag(true) has been called.
       return prefs.getBoolean(ratingFlagKey, false);
   }

   public int getVideoCount()
   {
       // Returns 0 when no count has been stored yet.
       return prefs.getInt(videoCountKey, 0);
   }


    ////////////SET values to Shared Preferences

    public void setCounter(int count)
    {
        // commit writes synchronously on the calling thread; its boolean success result is not
        // checked here.
        editor.putInt(counterKey,count).commit();
    }

    /**
     * Uses the same id-to-key mapping as isFrameUnlocked, so a value written for id n is read back
     * by isFrameUnlocked(n). Example: setFrameUnlocked(false, 50) stores false under
     * unlockFrame51.
     */
    public void setFrameUnlocked(boolean isunlocked, int frameId)
    {

        switch (frameId)
        {

            case 44:
                editor.putBoolean(unlockFrame45Key,isunlocked).commit();
                break;
            case 45:
                editor.putBoolean(unlockFrame46Key,isunlocked).commit();
                break;
            case 46:
                editor.putBoolean(unlockFrame47Key,isunlocked).commit();
                break;
            case 47:
                editor.putBoolean(unlockFrame48Key,isunlocked).commit();
                break;
            case 48:
                editor.putBoolean(unlockFrame49Key,isunlocked).commit();
                break;
            case 49:
                editor.putBoolean(unlockFrame50Key,isunlocked).commit();
                break;
            case 50:
                editor.putBoolean(unlockFrame51Key,isunlocked).commit();
                break;
            case 51:
                editor.putBoolean(unlockFrame52Key,isunlocked).commit();
                break;
            case 52:
                editor.putBoolean(unlockFrame53Key,isunlocked).commit();
                break;
            case 53:
                editor.putBoolean(unlockFrame54Key,isunlocked).commit();
                break;
            case 54:
                editor.putBoolean(unlockFrame55Key,isunlocked).commit();
                break;
            case 55:
                editor.putBoolean(unlockFrame56Key,isunlocked).commit();
                break;
            case 56:
                editor.putBoolean(unlockFrame57Key,isunlocked).commit();
                break;
            case 57:
                editor.putBoolean(unlockFrame58Key,isunlocked).commit();
                break;
            case 58:
                editor.putBoolean(unlockFrame59Key,isunlocked).commit();
                break;
            case 59:
                editor.putBoolean(unlockFrame60Key,isunlocked).commit();
                break;
            case 60:
                editor.putBoolean(unlockFrame61Key,isunlocked).commit();
                break;
            case 61:
                editor.putBoolean(unlockFrame62Key,isunlocked).commit();
                break;
            case 62:
                editor.putBoolean(unlockFrame63Key,isunlocked).commit();
                break;
            case 63:
                editor.putBoolean(unlockFrame64Key,isunlocked).commit();
                break;

            default:
                // A write for any id outside 44..63 changes the answer for all such ids at once.
                editor.putBoolean(unlockFrameKey, isunlocked).commit();
                break;
        }

    }

   public void setRatingFlag(boolean value)
    {
        // Committed immediately, so a later isRatingDone call sees the new value.
        editor.putBoolean(ratingFlagKey,value).commit();
    }

    public void setVideoCount(int count)
    {
        // Stores the count as given; no range is enforced, so negative values are kept as they
        // are.
        editor.putInt(videoCountKey, count).commit();
    }

}
