package dorrebex.helpkidscope;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The Class Utility.
 */
public class Utility {

    /**
     * The context.
     */
    private Context context;

    /**
     * The Constructor.
     *
     * @param context the context
     */
    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Can make calls.
     *
     * @return true, if successful
     */
    public boolean canMakeCalls() {
        boolean canCall = true;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            canCall = false;
        }
        return canCall;

    }

}
