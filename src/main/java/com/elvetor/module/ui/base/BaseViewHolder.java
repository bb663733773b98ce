package com.elvetor.module.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

/**
 * A list row holder whose fields marked with {@link BindViewId} are looked up in the item view
 * when it is made. A missing id fails at once, naming the field.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        for (Class<?> type = getClass(); type != BaseViewHolder.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BindViewId bind = field.getAnnotation(BindViewId.class);
                if (bind == null) {
                    continue;
                }
                View view = itemView.findViewById(bind.id());
                if (view == null) {
                    throw new IllegalStateException("no view for field '" + field.getName() + "'");
                }
                try {
                    field.setAccessible(true);
                    field.set(this, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
