// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.mvvm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Loading dialog with no title, no cancel by back key or outside touch and a transparent window
 * background; the content shows the message set through setMessage. Subclasses may supply their
 * own content through createContentView().
 */
public class LoadingDialog extends Dialog {

    private String mMessage;
    private TextView mMessageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected View createContentView() {
        mMessageView = new TextView(getContext());
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setText(mMessage);
        return mMessageView;
    }

    public void setMessage(String message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
