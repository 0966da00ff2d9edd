package app.vehicle.accident;

import android.content.Context;

import com.torrovio.segurado.utils.general.DialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class AlertHelper {
    /**
     * The flag is static, so only one alert shows app-wide until it is dismissed, by its button,
     * back or an outside tap. Later calls return false and their messages are dropped.
     */
    private static boolean showing = false;

    public static boolean showAlertOnce(String message, Context context) {
        if (context != null && message != null && !showing) {
            showing = true;
            DialogHelper.showActionDialog(context, message, true,
                    (SweetAlertDialog dialog) -> {
                        dialog.dismiss();
                        showing = false;
                    }).setOnDismissListener(dialog -> showing = false);
            return true;
        }
        return false;
    }
}
