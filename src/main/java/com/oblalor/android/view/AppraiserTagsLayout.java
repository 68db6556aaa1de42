/*
 * A flow layout of tag chips that can be toggled on and off and read back as a comma-separated
 * list of ids. bindTags sets the spacing, stores the tags and listener, clears tagViews and then
 * calls addTagViews. addTagViews inflates one TextView per tag, with a TagViewModel attached as
 * the view tag. A click flips the model's selected flag and swaps the text color and background.
 * getSelectedTags walks tagViews and joins the ids of the selected chips.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.AppraiserCommentModel;

import java.util.ArrayList;
import java.util.List;

public class AppraiserTagsLayout extends FlowLayoutWithFixdCellHeight {
    private Context context;
    private List<AppraiserCommentModel.Comment.Tag> tags = new ArrayList<>();
    private List<TextView> tagViews = new ArrayList<>();
    private TagClickListener tagClickListener;

    public AppraiserTagsLayout(Context context) {
        super(context);
        this.context = context;
    }

    public AppraiserTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AppraiserTagsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void bindTags(List<AppraiserCommentModel.Comment.Tag> tags, boolean editable, TagClickListener tagClickListener) {
        setHorizontalSpacing(12.0F);
        setVerticalSpacing(12.0F);

        this.tags = tags;
        this.tagClickListener = tagClickListener;
        // getSelectedTags reads only tagViews, so after this clear it sees only the chips added by
        // this binding.
        tagViews.clear();

        addTagViews(editable);
    }

    /**
     * A null list adds nothing, and every tag starts unselected. Non-editable chips get no click
     * listener, so they can never be toggled.
     */
    public void addTagViews(boolean editable) {
        if (tags != null) {
            for (AppraiserCommentModel.Comment.Tag tag : tags) {
                TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_appraiser_tag, null);
                tagView.setText(tag.mText);

                TagViewModel tagViewModel = new TagViewModel();
                tagViewModel.selected = false;
                tagViewModel.tag = tag;

                tagView.setTag(tagViewModel);
                if (editable) {
                    if (tagClickListener != null) {
                        // A supplied listener replaces the default toggle completely, so it must
                        // flip TagViewModel.selected itself for getSelectedTags to see the change.
                        tagView.setOnClickListener(tagClickListener);
                    } else {
                        tagView.setOnClickListener(new TagClickListener());
                    }
                }
                addView(tagView);
                tagViews.add(tagView);
            }
        }
    }

    public static class TagClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Requires the view's tag to be a TagViewModel, which holds for every chip created by
            // addTagViews.
            TagViewModel tagViewModel = (TagViewModel) v.getTag();
            tagViewModel.selected = !tagViewModel.selected;
            if (tagViewModel.selected) {
                ((TextView) v).setTextColor(Color.parseColor("#38b44c"));
                v.setBackgroundResource(R.drawable.appraiser_tag_corner_selected);
            } else {
                ((TextView) v).setTextColor(Color.parseColor("#888888"));
                v.setBackgroundResource(R.drawable.appraiser_tag_corner_normal);
            }
        }
    }

    public class TagViewModel {
        public boolean selected = false;
        public AppraiserCommentModel.Comment.Tag tag;
    }

    /**
     * Example: tags with ids a, b and c where a and c are selected give "a,c"; with nothing
     * selected the result is an empty string.
     */
    public String getSelectedTags() {
        List<String> selectedTag = new ArrayList<>();
        for (TextView view : tagViews) {
            TagViewModel tagViewModel = (TagViewModel) view.getTag();
            if (tagViewModel.selected) {
                selectedTag.add(tagViewModel.tag.mId);
            }
        }
        return TextUtils.join(",", selectedTag);
    }

}
