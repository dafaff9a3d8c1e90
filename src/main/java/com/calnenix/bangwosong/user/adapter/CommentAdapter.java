/*
 * Backs a comment list. setComments clears the adapter's own list and copies the given comments
 * into it, and addComments appends; both ignore null. getView binds each Comment to a reused or
 * new CommentItemView. getComments returns the live internal list, so changes made through it show
 * on the next refresh. Callers call notifyDataSetChanged themselves after updating.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.user.component.CommentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的Adapter
 */
public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<Comment> comments;

    public CommentAdapter(Context context) {

        this.context = context;

        comments = new ArrayList<Comment>();
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * A null argument empties the list.
     */
    public void setComments(List<Comment> comments) {

        this.comments.clear();
        addComments(comments);
    }

    public void addComments(List<Comment> comments) {

        if (comments != null) {
            this.comments.addAll(comments);
        }
    }

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return comments != null ? comments.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CommentItemView cv;
        if (view == null) {
            cv = new CommentItemView(context);
        } else {
            cv = (CommentItemView) view;
        }

        // A null entry skips binding, so the row keeps whatever the reused view showed last.
        if (comments != null && comments.size() > 0 && comments.get(i) != null) {

            cv.setData(comments.get(i));
        }

        return cv;
    }
}
