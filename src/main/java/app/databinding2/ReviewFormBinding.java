/*
 * Binds a ReviewViewModel to a review form: a question title, a free-text input, a rating bar, and
 * send and skip buttons in a footer whose visibility the view model sets. Binding runs both ways.
 * executeBindings pushes the question, text, rating and footer visibility into the views, and two
 * inverse listeners built in the constructor write edited text and rating back into the view
 * model's observables. Dirty bits 1, 2, 4 and 8 follow those four observables, 16 the view model
 * and 32 a full refresh. Each view update tests the sum of the bits it depends on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.review.ReviewViewModel;

public class ReviewFormBinding extends RatingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    /**
     * Inverse listeners, built once in the constructor and installed on the views only by a
     * full-refresh pass.
     */
    public InverseBindingListener reviewTextListener;
    public SendReviewClickListener sendReviewListener;
    public SkipClickListener skipListener;
    public InverseBindingListener ratingListener;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText reviewInput;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final RelativeLayout footer;
    public long dirtyFlags;

    public ReviewFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable ReviewViewModel item) {
        // The view model takes slot 4; slots 0 to 3 hold the question, submit visibility, review
        // text and rating fields.
        this.updateRegistration(4, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers mirror the slots given to updateRegistration, so each observable sets its
        // own dirty bit.
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return this.onFooterVisibilityChanged((ObservableInt) object, fieldId);
            case 2:
                return this.onReviewTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return this.onRatingChanged((ObservableInt) object, fieldId);
            case 4:
                return this.onViewModelChanged((ReviewViewModel) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onFooterVisibilityChanged(ObservableInt footerVisibility, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onReviewTextChanged(ObservableField<String> reviewText, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onRatingChanged(ObservableInt rating, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onViewModelChanged(ReviewViewModel viewModel, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String title = null;
        int footerVisibility = 0;
        String reviewText = null;
        SendReviewClickListener sendReviewClickListener = null;
        SkipClickListener skipClickListener = null;
        int rating = 0;
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReviewViewModel item = this.item;
        if ((63L & dirtyFlags) != 0L) {
            // 49 = 32 + 16 + 1: the title is re-read on a full refresh, a new view model or a
            // question change.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableField<String> questionField = null;
                if (item != null) {
                    questionField = item.getQuestion();
                }
                // Re-registering points slot 0 at the current view model's field, or releases it
                // when item is null, which also yields a null title.
                this.updateRegistration(0, questionField);
                title = questionField != null ? questionField.get() : null;
            }
            if ((dirtyFlags & 50L) != 0L) {
                ObservableInt submitVisibilityField = null;
                if (item != null) {
                    submitVisibilityField = item.getSubmitVisibility();
                }
                this.updateRegistration(1, submitVisibilityField);
                footerVisibility = submitVisibilityField != null ? submitVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 52L) != 0L) {
                ObservableField<String> reviewTextField = null;
                if (item != null) {
                    reviewTextField = item.getReviewText();
                }
                this.updateRegistration(2, reviewTextField);
                reviewText = reviewTextField != null ? reviewTextField.get() : null;
            }
            // The click listeners depend only on the view model (48 = 32 + 16). With a null item
            // both stay null, and the buttons lose their handlers.
            if ((dirtyFlags & 48L) != 0L && item != null) {
                SendReviewClickListener sendListener = this.sendReviewListener;
                if (sendListener == null) {
                    sendListener = new SendReviewClickListener();
                    this.sendReviewListener = sendListener;
                }
                sendReviewClickListener = sendListener.bindViewModel(item);
                SkipClickListener skipListener = this.skipListener;
                if (skipListener == null) {
                    skipListener = new SkipClickListener();
                    this.skipListener = skipListener;
                }
                skipClickListener = skipListener.bindViewModel(item);
            }
            // 56 = 32 + 16 + 8; a missing rating field sets the bar to 0.
            if ((dirtyFlags & 56L) != 0L) {
                ObservableInt ratingField = null;
                if (item != null) {
                    ratingField = item.getRating();
                }
                this.updateRegistration(3, ratingField);
                rating = ratingField != null ? ratingField.get() : 0;
            }
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 52L) != 0L) {
            // This also runs after the user's own edit has been copied into reviewText (bit 4);
            // setText leaves the view alone when the text is unchanged, which ends that round
            // trip.
            TextViewBindingAdapter.setText(this.reviewInput, reviewText);
        }
        // Bit 32 is set only by invalidateAll, so the text watcher and rating listener are
        // installed on the first pass and after each full refresh, not on every change.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.reviewInput, null, null, null, reviewTextListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingListener);
        }
        if ((dirtyFlags & 48L) != 0L) {
            this.sendButton.setOnClickListener(sendReviewClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 50L) != 0L) {
            this.footer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 56L) != 0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask below, so the next pass refreshes every view and installs
            // the inverse listeners.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            this.setItem((ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ReviewFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4); the rating bar comes from index 2 and
        // is held by the superclass.
        super(bindingComponent, root, 5, (RatingBar) bindings[2]);
        // On each edit, the current input text is copied into the view model's reviewText. That
        // set flags bit 4, and the next pass writes the same text back.
        this.reviewTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String reviewInputText = TextViewBindingAdapter.getTextString(ReviewFormBinding.this.reviewInput);
                ReviewViewModel viewModel = item;
                if (viewModel != null) {
                    ObservableField<String> reviewTextField = viewModel.getReviewText();
                    if (reviewTextField != null) {
                        reviewTextField.set(reviewInputText);
                    }
                }
            }
        };
        // The cast truncates the bar's float rating, so a half-step value such as 3.5 is stored as
        // 3.
        this.ratingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                float rating = ratingBar.getRating();
                ReviewViewModel viewModel = item;
                if (viewModel != null) {
                    ObservableInt ratingField = viewModel.getRating();
                    if (ratingField != null) {
                        ratingField.set((int) rating);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor replaces this with bit 32 and schedules the
        // first pass.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.reviewInput = (EditText) bindings[3];
        this.reviewInput.setTag(null);
        this.sendButton = (AppCompatButton) bindings[4];
        this.sendButton.setTag(null);
        this.skipButton = (TextView) bindings[5];
        this.skipButton.setTag(null);
        this.footer = (RelativeLayout) bindings[6];
        this.footer.setTag(null);
        this.ratingBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static class SendReviewClickListener implements View.OnClickListener {

        public ReviewViewModel viewModel;

        /**
         * Returns null for a null view model, so the send button has no handler while nothing is
         * bound.
         */
        public SendReviewClickListener bindViewModel(ReviewViewModel src) {
            this.viewModel = src;
            return src == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSendReviewBtnClick(arg0);
        }
    }

    public static class SkipClickListener implements View.OnClickListener {

        public ReviewViewModel viewModel;

        /**
         * Same contract as the send listener: a null view model yields null, which clears the skip
         * button's handler.
         */
        public SkipClickListener bindViewModel(ReviewViewModel src) {
            this.viewModel = src;
            return src == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSkipBtnClick(arg0);
        }
    }
}
