// Stand-in for the Matisse image picker's picker page, written from its caller com.zhihu.matisse.SelectorFinal, which
// only starts it by class; the picker itself (albums, grid, capture) is the library's and does not ship here.
package com.zhihu.matisse.ui;

import android.app.Activity;

public class MatisseActivity extends Activity {
}
