/*
 * Stand-in for MaterialSearchBar's com.mancj.materialsearchbar.MaterialSearchBar (not served by
 * any registry here): a back button and a one-line search field, built in code.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchBar extends LinearLayout {
    public static final int BUTTON_BACK = 3;
    private final EditText searchEdit;
    private OnSearchActionListener onSearchActionListener;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageButton backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setBackground(null);
        backButton.setOnClickListener(view -> {
            if (onSearchActionListener != null) onSearchActionListener.onButtonClicked(BUTTON_BACK);
            closeSearch();
        });
        addView(backButton);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            if (onSearchActionListener != null) onSearchActionListener.onSearchConfirmed(searchEdit.getText());
            return true;
        });
        addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        this.onSearchActionListener = onSearchActionListener;
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    /** Starts an empty search with the keyboard up. */
    public void openSearch() {
        searchEdit.setText("");
        searchEdit.requestFocus();
        getContext().getSystemService(InputMethodManager.class).showSoftInput(searchEdit, 0);
        if (onSearchActionListener != null) onSearchActionListener.onSearchStateChanged(true);
    }

    private void closeSearch() {
        getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(getWindowToken(), 0);
        if (onSearchActionListener != null) onSearchActionListener.onSearchStateChanged(false);
    }
}
