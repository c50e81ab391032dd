/*
 * Feeds a RecyclerView with one row per EffectType and marks each row's state. Every row shows a
 * 1-based number, an icon and a name. Selected rows get the selected background and, if their
 * processor has settings, the adjust icon. Animated effects show a lock unless the premium flag is
 * set. Row clicks go through EffectClickListener, which reads this adapter's listener field when
 * the click happens.
 */
package com.elvevex.glitch.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvevex.glitch.EffectType;
import com.elvevex.glitch.R;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    private Context context;
    private List<EffectType> effects;
    /**
     * Package-private so EffectClickListener can read it; while it is null, clicks are ignored.
     */
    OnEffectSelectedListener listener = null;
    private boolean premium;

    public EffectAdapter(Context context, List<EffectType> effects) {
        this.context = context;
        this.effects = effects;

        // Premium is read once from the preferences file named after the package. Later changes
        // must come through setPremium. Rows already bound keep their lock until they are rebound,
        // because setPremium does not notify the list.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        premium = prefs.getBoolean("premium", false);
    }

    @Override
    public EffectAdapter.EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_filter, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EffectAdapter.EffectViewHolder holder, final int position) {
        EffectType effect = effects.get(position);

        holder.mNameText.setText(effect.getDisplayName());
        holder.mIconImage.setImageResource(effect.getIconRes());
        // Reset on every bind because holders are recycled. Without it, a row reused from a
        // selected effect with settings would keep its adjust icon.
        holder.mAdjustImage.setVisibility(View.GONE);
        // Row numbers start at 1, so position 0 shows "1".
        holder.mNumberText.setText("" + (position + 1));
        if (effect.isSelected()) {
            holder.mRootLayout.setBackgroundResource(R.drawable.background_list_item_selected);
            if (effect.getProcessor().hasSettings()) {
                holder.mAdjustImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mRootLayout.setBackgroundResource(R.drawable.background_list_item);
        }
        if (effect.isAnimated() && !premium) {
            holder.mLockImage.setVisibility(View.VISIBLE);
        } else {
            holder.mLockImage.setVisibility(View.GONE);
        }
        //click listeners
        holder.mRootLayout.setOnClickListener(new EffectClickListener(this, effect));
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves in the list.
        return position;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setOnEffectSelectedListener(OnEffectSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnEffectSelectedListener {
        void onEffectSelected(EffectType effect);
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {
        TextView mNumberText;
        ImageView mIconImage;
        TextView mNameText;
        TextView mLockImage;
        ImageView mAdjustImage;
        View mRootLayout;

        public EffectViewHolder(View view) {
            super(view);
            // Fills the fields below from the inflated row; each one must exist in
            // list_item_filter.
            ButterKnife.bind(this, view);
        }
    }
}
