/*
 * Holds typed references to the four views of an empty-activity container layout: a retry button,
 * an image, a root constraint layout and a message text. The constructor only passes the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyActivityContainerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ImageView activityImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;

    protected ItemEmptyActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button retryButton
        , ImageView activityImage
        , ConstraintLayout rootLayout
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.activityImage = activityImage;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

}
