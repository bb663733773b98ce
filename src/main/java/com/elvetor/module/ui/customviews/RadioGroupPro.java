/*
 * Single-choice group like RadioGroup that also manages RadioButtons nested inside child layouts,
 * where each child ViewGroup is represented by the last RadioButton found in it. A hierarchy
 * listener gives each new button an id and a shared check listener. That listener, addView, check
 * and onFinishInflate all uncheck the previously recorded button, store the new id in checkedId
 * and report it to a GroupCheckListener. suppressCheckChange is raised around each programmatic
 * setChecked so the button listener ignores changes the group makes itself; a checkedId of -1
 * means nothing is checked.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class RadioGroupPro extends LinearLayout {

    private int checkedId = -1;
    /**
     * True only while the group itself changes a button's state; ButtonCheckListener does nothing
     * while it is set.
     */
    private boolean suppressCheckChange = false;
    private HierarchyListener hierarchyListener;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private GroupCheckListener groupCheckListener;

    public static interface GroupCheckListener {
        /**
         * Receives the new checkedId, which is -1 after clearCheck.
         */
        public void onCheckedChanged2(RadioGroupPro group, int checkedId);
    }

    public RadioGroupPro(Context context) {
        super(context);
        // 1 is LinearLayout.VERTICAL; the XML constructor leaves orientation to the attributes.
        this.setOrientation(1);
        this.init();
    }

    public RadioGroupPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        this.checkedChangeListener = new RadioGroupPro.ButtonCheckListener();
        this.hierarchyListener = new RadioGroupPro.HierarchyListener();
        // Installed through super so the override below cannot replace it.
        super.setOnHierarchyChangeListener(this.hierarchyListener);
    }

    /**
     * Stores the caller's listener as a delegate that HierarchyListener forwards to after its own
     * work.
     */
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        this.hierarchyListener.delegate = listener;
    }

    /**
     * A button checked in XML was recorded by addView during inflation; it is checked again with
     * notifications suppressed, then reported to the listener once inflation ends.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(this.checkedId != -1) {
            this.suppressCheckChange = true;
            this.setButtonChecked(this.checkedId, true);
            this.suppressCheckChange = false;
            this.setCheckedId(this.checkedId);
        }

    }

    /**
     * Runs before super.addView. If the incoming button, or the last button inside an incoming
     * layout, is already checked, the previously recorded button is unchecked and the new id
     * becomes checkedId, so at most one checked button survives adding.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        RadioButton button = null;
        if(child instanceof RadioButton) {
            button = (RadioButton)child;
            if(button.isChecked()) {
                this.suppressCheckChange = true;
                if(this.checkedId != -1) {
                    this.setButtonChecked(this.checkedId, false);
                }

                this.suppressCheckChange = false;
                this.setCheckedId(button.getId());
            }
        }else if(child instanceof ViewGroup){
            button = this.findRadioButton((ViewGroup)child);
            if(button.isChecked()) {
                this.suppressCheckChange = true;
                if(this.checkedId != -1) {
                    this.setButtonChecked(this.checkedId, false);
                }
                this.suppressCheckChange = false;
                this.setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    /**
     * Depth-first in child order, with later matches replacing earlier ones, so it returns the
     * last RadioButton found or null when there is none; e.g. for children [A, LinearLayout[B]] it
     * returns B.
     */
    public RadioButton findRadioButton(ViewGroup viewGroup){
        RadioButton radioButton = null;

        for(int i=0; i<viewGroup.getChildCount(); i++){
            if(viewGroup.getChildAt(i) instanceof RadioButton){
                radioButton = (RadioButton)viewGroup.getChildAt(i);
            }else if(viewGroup.getChildAt(i) instanceof ViewGroup){
                RadioButton nestedButton = findRadioButton((ViewGroup) viewGroup.getChildAt(i));
                if(nestedButton != null){
                    radioButton = nestedButton;
                }
            }
        }
        return radioButton;
    }

    /**
     * Passing -1 always clears. Passing the id already recorded does nothing, so the listener is
     * not called again. Any other id unchecks the old button, checks the new one and notifies the
     * listener once.
     */
    public void check(int id) {
        if(id == -1 || id != this.checkedId) {
            this.suppressCheckChange = true;
            if(this.checkedId != -1) {
                this.setButtonChecked(this.checkedId, false);
            }

            if(id != -1) {
                this.setButtonChecked(id, true);
            }
            this.suppressCheckChange = false;

            this.setCheckedId(id);
        }

    }

    private void setCheckedId(int id) {
        this.checkedId = id;
        if(this.groupCheckListener != null) {
            this.groupCheckListener.onCheckedChanged2(this, this.checkedId);
        }

    }

    /**
     * findViewById searches every level below this group, so nested buttons are found; ids that
     * belong to other view types are ignored.
     */
    private void setButtonChecked(int checkedId, boolean checked) {
        View checkedView = this.findViewById(checkedId);
        if(checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton)checkedView).setChecked(checked);
        }

    }

    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    public void clearCheck() {
        this.check(-1);
    }

    public void setOnCheckedChangeListener(RadioGroupPro.GroupCheckListener listener) {
        this.groupCheckListener = listener;
    }

    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioGroupPro.LayoutParams(this.getContext(), attrs);
    }

    /**
     * Only this class's LayoutParams pass, so the framework regenerates params of any other type
     * before adding a child.
     */
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioGroupPro.LayoutParams;
    }

    /**
     * Children added without params get WRAP_CONTENT in both directions.
     */
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioGroupPro.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private class ButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
        private ButtonCheckListener() {
        }

        /**
         * Handles a state change made by the user or by outside code: unchecks the previously
         * recorded button under suppression, then records the reporting button's id.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(!RadioGroupPro.this.suppressCheckChange) {
                RadioGroupPro.this.suppressCheckChange = true;
                if(RadioGroupPro.this.checkedId != -1) {
                    RadioGroupPro.this.setButtonChecked(RadioGroupPro.this.checkedId, false);
                }
                RadioGroupPro.this.suppressCheckChange = false;
                int checkedId = buttonView.getId();
                RadioGroupPro.this.setCheckedId(checkedId);
            }

        }
    }

    private class HierarchyListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        private HierarchyListener() {
        }

        public void onChildViewAdded(View parent, View child) {
            if(parent == RadioGroupPro.this && child instanceof RadioButton) {
                // -1 is View.NO_ID; using the button's hash code as its id lets findViewById and
                // checkedId refer to it.
                if(child.getId() == -1) {
                    child.setId(child.hashCode());
                }
                ((RadioButton)child).setOnCheckedChangeListener(RadioGroupPro.this.checkedChangeListener);
            }else if(parent == RadioGroupPro.this && child instanceof ViewGroup){
                // For a child layout, only its last nested RadioButton is wired to the group.
                RadioButton radioButton = findRadioButton((ViewGroup)child);
                if(radioButton.getId() == -1) {
                    radioButton.setId(radioButton.hashCode());

                }
                radioButton.setOnCheckedChangeListener(RadioGroupPro.this.checkedChangeListener);
            }

            if(this.delegate != null) {
                this.delegate.onChildViewAdded(parent, child);
            }

        }

        /**
         * Removes the group's check listener from a departing button so it no longer updates this
         * group.
         */
        public void onChildViewRemoved(View parent, View child) {
            if(parent == RadioGroupPro.this && child instanceof RadioButton) {
                ((RadioButton)child).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            }else if(parent == RadioGroupPro.this && child instanceof ViewGroup){
                RadioButton radioButton = findRadioButton((ViewGroup)child);
                radioButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            }
            if(this.delegate != null) {
                this.delegate.onChildViewRemoved(parent, child);
            }

        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /**
         * A missing layout_width or layout_height becomes -2 (WRAP_CONTENT) instead of being
         * required.
         */
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if(a.hasValue(widthAttr)) {
                this.width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                this.width = -2;
            }

            if(a.hasValue(heightAttr)) {
                this.height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                this.height = -2;
            }

        }
    }
}
