/*
 * Reacts to radio-group changes for two screens, chosen by mode. Mode 0 records which UPI app
 * AddCoinActivity should pay with. Any other mode makes PlayingActivity refresh its inputs when
 * its gameType is 6. host is cast to the screen that matches the mode, so a mismatched pair throws
 * ClassCastException.
 */
package app.background;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;
import com.kalyanmatka.matka.activityclass.PlayingActivity;

import upi.PaymentApp;

public final class GatewayCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final AppCompatActivity host;

    public GatewayCheckedListener(AppCompatActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                // Maps the checked radio button to the UPI app used for payment
                AddCoinActivity activity = (AddCoinActivity) host;
                // Three checked ids select GOOGLE_PAY, PAYTM or PHONE_PE. Any other id falls
                // through to PaymentApp.ALL, including -1, which RadioGroup passes when the
                // selection is cleared.
                if (i != 2131296261) {
                    if (i != 2131296864) {
                        if (i != 2131296877) {
                            activity.paymentApp = PaymentApp.ALL;
                            return;
                        } else {
                            activity.paymentApp = PaymentApp.PHONE_PE;
                            return;
                        }
                    } else {
                        activity.paymentApp = PaymentApp.PAYTM;
                        return;
                    }
                } else {
                    activity.paymentApp = PaymentApp.GOOGLE_PAY;
                    return;
                }
            default:
                PlayingActivity playing = (PlayingActivity) host;
                // For every other game type the change is ignored.
                if (playing.gameType == 6) {
                    playing.updateGameInputs();
                    return;
                }
                return;
        }
    }
}
