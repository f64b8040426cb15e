/*
 * Shows a list in which each row pairs a title with a dial code, both taken from two parallel
 * arrays at the same index. Tapping a row starts a phone call to that code through the stored
 * context.
 */
package com.calltools.app.phone.utils.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;

/**
 * One title and its code per row. A tap dials the code directly (ACTION_CALL, which needs
 * CALL_PHONE).
 */
public class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.CodeHolder> {
    public Context context;
    public String[] titles;
    /**
     * Parallel to titles: codes[i] belongs to titles[i], and this array must be at least as long,
     * or binding a row past its end throws.
     */
    public String[] codes;

    public CodeAdapter(Context context, String[] titles, String[] codes) {
        this.context = context;
        this.titles = titles;
        this.codes = codes;
    }

    @Override
    public CodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CodeHolder(LayoutInflater.from(context).inflate(R.layout.item_code, parent, false));
    }

    @Override
    public void onBindViewHolder(CodeHolder holder, final int position) {
        holder.title.setText(titles[position]);
        holder.code.setText(codes[position]);
        // The listener captures the position as bound, and rebinding a recycled holder replaces
        // it, so each row dials the code it shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse reads a raw '#' as the start of a fragment, so it is escaped.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // For example "*123#" becomes "tel:*123%23", whose scheme-specific part reads back
                // as "*123#".
                intent.setData(Uri.parse("tel:" + codes[position].replace("#", "%23")));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows titles alone.
        return titles.length;
    }

    public static class CodeHolder extends RecyclerView.ViewHolder {
        public TextView title, code;

        public CodeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            code = itemView.findViewById(R.id.code);
        }
    }
}
