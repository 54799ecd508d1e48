// Stand-in for androidx emoji2's EditText watcher; watches nothing, which no registry serves: only the members the app's files call.
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditWatcher implements TextWatcher {
    /**
     * Ignores the EditText; emoji2's watcher processes emoji in the changed text.
     */
    public EditWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
