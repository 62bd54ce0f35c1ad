package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.agent.detail.AgentDetailViewModel;

/**
 * activity_agent_location_detail as the data binding compiler makes it: the map with the route to
 * the agent, the agent's name, address and phone (slots 0-2), and the call and WhatsApp buttons;
 * 0x8 is the card model replaced and 0x10 invalidateAll.
 */
public class ActivityAgentLocationDetailBinding extends HeaderCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;

    public OnClickListenerImpl mCardModelOnCallClick;
    public OnClickListenerImpl1 mCardModelOnWhatsappClick;
    public long mDirtyFlags = -1L;

    public ActivityAgentLocationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAgentLocationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[7],
                (TextView) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[5], (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.contentContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setCardModel((AgentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardModel(@Nullable AgentDetailViewModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private void bind(long dirtyFlags, int localFieldId, ObservableField<String> field, TextView view) {
        if ((dirtyFlags & ((1L << localFieldId) | 0x18L)) != 0) {
            updateRegistration(localFieldId, field);
            TextViewBindingAdapter.setText(view, field != null ? field.get() : null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentDetailViewModel cardModel = this.cardModel;
        bind(dirtyFlags, 0, cardModel != null ? cardModel.getFullname() : null, this.titleText);
        bind(dirtyFlags, 1, cardModel != null ? cardModel.getAddress() : null, this.subtitleText);
        bind(dirtyFlags, 2, cardModel != null ? cardModel.getPhoneNumber() : null, this.footerText);
        if ((dirtyFlags & 0x18L) != 0) {
            OnClickListenerImpl call = null;
            OnClickListenerImpl1 whatsapp = null;
            if (cardModel != null) {
                call = ((mCardModelOnCallClick == null) ? (mCardModelOnCallClick = new OnClickListenerImpl()) : mCardModelOnCallClick).setValue(cardModel);
                whatsapp = ((mCardModelOnWhatsappClick == null) ? (mCardModelOnWhatsappClick = new OnClickListenerImpl1()) : mCardModelOnWhatsappClick).setValue(cardModel);
            }
            this.leftIcon.setOnClickListener(call);
            this.rightIcon.setOnClickListener(whatsapp);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AgentDetailViewModel value;

        public OnClickListenerImpl setValue(AgentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCallClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AgentDetailViewModel value;

        public OnClickListenerImpl1 setValue(AgentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onWhatsappClick(arg0);
        }
    }
}
