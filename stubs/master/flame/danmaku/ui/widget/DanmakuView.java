// Stand-in for DanmakuFlameMaster's DanmakuView (not served by Maven Central): the overlay view
// that bullet comments are drawn on. The app's layouts only place it; it draws nothing here.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
