/*
 * Hides the soft keyboard for the window that holds the given EditText, using the given view only
 * to reach the input method service.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class VirtualKeyboardMethod {
    /**
     * 關閉柔性鍵盤
     * @param view
     */
    public static void close(View view, EditText editText) {
        // 获取当前的上下文，以及输入法管理器
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 调用输入法管理器的方法，隐藏键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
