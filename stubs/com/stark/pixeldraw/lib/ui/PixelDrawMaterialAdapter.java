// Stand-in for the maker's pixel-drawing module (not served): a picture's colour list, views made in code.
package com.stark.pixeldraw.lib.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pixeldraw.lib.view.PixelColorMaterial;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PixelDrawMaterialAdapter extends StkProviderMultiAdapter<PixelColorMaterial> {
    public PixelDrawMaterialAdapter() {
        addItemProvider(new BaseItemProvider<PixelColorMaterial>() {
            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutId() {
                return 0;
            }

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(8, 8, 8, 8);
                view.setCompoundDrawablePadding(8);
                return new BaseViewHolder(view);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, PixelColorMaterial item) {
                TextView view = (TextView) helper.itemView;
                ColorDrawable swatch = new ColorDrawable(item.color);
                swatch.setBounds(0, 0, 40, 40);
                view.setCompoundDrawables(swatch, null, null, null);
                view.setText(item.number + "  ×" + item.count);
            }
        });
    }
}
