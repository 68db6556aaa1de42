// Stand-in for the Matisse fork's picker screen (com.zhihu.matisse.ui.MatisseActivity), which no
// registry serves. Its only caller, com.zhihu.matisse.SelectorFinal#open, starts it with a plain
// Intent and describes nothing of the screen, so this stand-in picks nothing: it closes at once
// and the stored callback is not called.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.os.Bundle;

public class MatisseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
