/*
 * Fetches a flex discount for the policy described by a VehicularAccidentAuth and shows it in a
 * TextView. requestDiscount loads the message_flex format, builds a FlexRequest from the auth
 * codes, stores a new FlexHttpRequest in flexRequest and runs it. responseHandler later reads that
 * same field, so requestDiscount must run before any response arrives, and a second call replaces
 * the request the handler checks.
 */
package app.web.flex;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.flex.FlexRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;

public class FlexDiscountPresenter {
    Context context;
    VehicularAccidentAuth auth;
    FlexHttpRequest flexRequest;
    String discountFormat;
    TextView discountView;

    // Shows the discount only when the request finished without error and returned data
    Handler responseHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            // Both checks must pass. A non-empty error message or a null result leaves
            // discountView untouched, so it keeps its earlier visibility.
            if ((flexRequest.getErrorMessage() == null || flexRequest.getErrorMessage().isEmpty()) && flexRequest.getResult() != null) {
                if (flexRequest.getResult().saidaDados.size() > 0) {
                    // Only the first saidaDados entry is used. For example, a vlrDesconto of "
                    // 12,5 " is trimmed to "12,5" before it is put into discountFormat.
                    String discount = flexRequest.getResult().saidaDados.get(0).vlrDesconto.trim();
                    discountView.setText(String.format(discountFormat, discount));
                    discountView.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    public FlexDiscountPresenter(Context context, VehicularAccidentAuth auth, TextView discountView) {
        this.context = context;
        this.auth = auth;
        this.discountView = discountView;
    }

    public void requestDiscount() {
        discountFormat = context.getString(R.string.message_flex);
        FlexRequest request = new FlexRequest(
                auth.getCompanyCode(),
                auth.getBranchOfficeCode(),
                auth.getWalletCode(),
                auth.getCoverage(),
                auth.getDocument(),
                auth.getEndorsement(),
                auth.getItem(),
                "1",
                "1"
        );

        flexRequest = new FlexHttpRequest(context, request, responseHandler);
        flexRequest.execute(false);
    }
}
