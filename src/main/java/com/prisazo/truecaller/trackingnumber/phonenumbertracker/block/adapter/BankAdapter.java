/*
 * Fills a grid with bank logos from an array of drawable resource ids, one item each. Tapping an
 * item starts CallActivity with the tapped index as the int extra "pos". The order of the logos
 * must therefore match the order of the number arrays that CallActivity indexes.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CallActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;

/**
 * One bank logo per item. A tap opens CallActivity with "pos", the index into its number arrays.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.LogoHolder> {
    public Context context;
    /**
     * Drawable resource ids; the array length sets how many items are shown.
     */
    public int[] logos;

    public BankAdapter(Context context, int[] logos) {
        this.context = context;
        this.logos = logos;
    }

    @Override
    public LogoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        return new LogoHolder(LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(LogoHolder holder, final int position) {
        holder.logo.setImageResource(logos[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CallActivity.class);
                // The bound position is sent as is; for example, the third logo sends pos 2.
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return logos.length;
    }

    public static class LogoHolder extends RecyclerView.ViewHolder {
        public ImageView logo;

        public LogoHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
        }
    }
}
