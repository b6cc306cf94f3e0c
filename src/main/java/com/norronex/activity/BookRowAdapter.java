/*
 * Each row is filled from a SubCategoryBean entry: title, contents, labels, a grade with a score
 * suffix, a status label derived from isover, and the cover with rounded corners through Glide. A
 * tap stores the book id and cover in Hawk, sets the shared chapter number to 1 and fetches that
 * chapter through Utils.getBookContent.
 */
package com.norronex.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norronex.R;
import com.norronex.bean.SubCategoryBean;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * The rows of the plain book lists; a tap opens the book at its first chapter.
 */
public class BookRowAdapter extends CommonAdapter<SubCategoryBean.DataBean.ListBean> {

    private final Activity activity;

    public BookRowAdapter(Activity activity, List<SubCategoryBean.DataBean.ListBean> list) {
        super(activity, list, R.layout.item_lv_subcategory);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final SubCategoryBean.DataBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContents());
        holder.setText(R.id.tv_territory, item.getLabels());
        holder.setText(R.id.tv_grade, item.getGrade() + "分");
        // Only the string "1" counts as finished; any other value shows the unfinished label.
        holder.setText(R.id.tv_state, item.getIsover().equals("1") ? "已完结" : "未完结");
        Glide.with(activity)
                .load(item.getCoverpic())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into((ImageView) holder.getView(R.id.iv));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id arrives as a string and is stored as an Integer, which ReadingActivity
                // reads back with an Integer cast. A non-numeric id throws NumberFormatException
                // here.
                Hawk.put("current_bookid", Integer.parseInt(item.getId()));
                Hawk.put("current_book_pic", item.getCoverpic());
                Utils.chapterInt = 1;
                Utils.getBookContent(activity, 123);
            }
        });
    }
}
