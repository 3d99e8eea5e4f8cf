package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IndexableRecyclerView library (not served): only the members this app calls.
 * A RecyclerView lists the adapter's entities grouped under title rows by index letter (A-Z, then
 * "#" for anything else), header blocks first; a bar on the right jumps to a letter.
 */
public class IndexableLayout extends FrameLayout {

    private static final String INDEX_OTHER = "#";

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final RowAdapter rows = new RowAdapter();
    private final List<SimpleHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    private final Map<String, Integer> letterPositions = new HashMap<>();
    private final Runnable dataObserver = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    private IndexableAdapter<?> adapter;
    private TextView overlay;
    private boolean stickyEnable = true;
    private RecyclerView.ViewHolder stickyHolder;
    private String stickyTitle;
    /** 0: sort by index letter only (order within a letter kept); 1: by the whole index text. */
    private int compareMode = 0;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Custom attributes in attrs are not read here, so index-bar colours, text sizes and
        // backgrounds set in layout XML have no effect in this stub, unlike the library, which
        // styles its index bar from them.
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateSticky();
            }
        });
    }

    /** Turns the title row pinned at the top of the list (the current letter) on or off. */
    public void setStickyEnable(boolean stickyEnable) {
        this.stickyEnable = stickyEnable;
        if (!stickyEnable && stickyHolder != null) {
            removeView(stickyHolder.itemView);
            stickyHolder = null;
            stickyTitle = null;
        }
        updateSticky();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.registerDataObserver(dataObserver);
        recyclerView.setAdapter(rows);
        rebuild();
    }

    /** Shows the touched letter in a round bubble of the given colour beside the index bar. */
    public void setOverlayStyle_MaterialDesign(int color) {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setGravity(Gravity.CENTER);
            overlay.setTextColor(Color.WHITE);
            overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            overlay.setVisibility(GONE);
            int size = dp(64);
            LayoutParams lp = new LayoutParams(size, size, Gravity.END | Gravity.TOP);
            lp.rightMargin = dp(40);
            addView(overlay, lp);
        }
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(color);
        overlay.setBackground(bubble);
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        rebuild();
    }

    /** Adds a block of entities shown above the indexed groups. */
    public void addHeaderAdapter(SimpleHeaderAdapter<?> headerAdapter) {
        headerAdapters.add(headerAdapter);
        headerAdapter.getAdapter().registerDataObserver(dataObserver);
        rebuild();
    }

    private void rebuild() {
        List<EntityWrapper<?>> entries = new ArrayList<>();
        List<IndexableAdapter<?>> owners = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        letterPositions.clear();
        for (SimpleHeaderAdapter<?> header : headerAdapters) {
            addHeader(header, entries, owners, letters);
        }
        if (adapter != null) {
            addGroups(adapter, entries, owners, letters);
        }
        rows.setRows(entries, owners);
        indexBar.setLetters(letters);
        stickyTitle = null;
        updateSticky();
    }

    private <T extends IndexableEntity> void addHeader(SimpleHeaderAdapter<T> header, List<EntityWrapper<?>> entries,
                                           List<IndexableAdapter<?>> owners, List<String> letters) {
        String index = header.getIndex();
        if (index != null && !letterPositions.containsKey(index)) {
            letterPositions.put(index, entries.size());
            letters.add(index);
        }
        if (header.getIndexTitle() != null) {
            entries.add(new EntityWrapper<T>(EntityWrapper.TYPE_TITLE, index, header.getIndexTitle(), null, -1, null));
            owners.add(header.getAdapter());
        }
        for (T item : header.getDatas()) {
            entries.add(new EntityWrapper<T>(EntityWrapper.TYPE_CONTENT, index, header.getIndexTitle(), item, -1, null));
            owners.add(header.getAdapter());
        }
    }

    private <T extends IndexableEntity> void addGroups(IndexableAdapter<T> owner, List<EntityWrapper<?>> entries,
                                           List<IndexableAdapter<?>> owners, List<String> letters) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        List<T> items = owner.getItems();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                String field = item.getFieldIndexBy();
                String key = field == null ? "" : field.trim();
                item.setFieldIndexBy(key);
                // The trimmed text itself is handed back as the pinyin, with no conversion of
                // Chinese characters, unlike the library, which spells such text out in pinyin. So
                // here an entry whose text starts with a Chinese character falls under "#" rather
                // than under the letter its pinyin starts with.
                item.setFieldPinyinIndexBy(key);
                String letter = letterOf(key);
                contents.add(new EntityWrapper<T>(EntityWrapper.TYPE_CONTENT, letter, letter, item, i, key));
            }
        }
        Collections.sort(contents, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> l, EntityWrapper<T> r) {
                int byLetter = letterRank(l.getIndex()) - letterRank(r.getIndex());
                if (byLetter != 0 || compareMode != 1) {
                    return byLetter;
                }
                // The whole-text order compares the raw trimmed text, ignoring case, since this
                // stub makes no pinyin. The library orders by the pinyin form, so Chinese entries
                // may sort differently there.
                return l.getSortKey().compareToIgnoreCase(r.getSortKey());
            }
        });
        List<EntityWrapper<T>> shown = new ArrayList<>();
        String current = null;
        for (EntityWrapper<T> entry : contents) {
            if (!entry.getIndex().equals(current)) {
                current = entry.getIndex();
                EntityWrapper<T> title = new EntityWrapper<T>(EntityWrapper.TYPE_TITLE, current, current, null, -1, current);
                if (!letterPositions.containsKey(current)) {
                    letterPositions.put(current, entries.size() + shown.size());
                    letters.add(current);
                }
                shown.add(title);
            }
            shown.add(entry);
        }
        for (EntityWrapper<T> entry : shown) {
            entries.add(entry);
            owners.add(owner);
        }
        owner.onDataLoaded(shown);
    }

    private static String letterOf(String key) {
        if (key.length() > 0) {
            char c = Character.toUpperCase(key.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return INDEX_OTHER;
    }

    private static int letterRank(String letter) {
        return INDEX_OTHER.equals(letter) ? 'Z' + 1 : letter.charAt(0);
    }

    private void scrollToLetter(String letter) {
        Integer position = letterPositions.get(letter);
        if (position == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private void showOverlay(String letter, float y) {
        if (overlay == null) {
            return;
        }
        if (letter == null) {
            overlay.setVisibility(GONE);
            return;
        }
        overlay.setText(letter);
        overlay.setTranslationY(Math.max(0, y - dp(32)));
        overlay.setVisibility(VISIBLE);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updateSticky() {
        if (!stickyEnable || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int first = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
        String title = null;
        if (first >= 0 && first < rows.entries.size()) {
            title = rows.entries.get(first).getIndexTitle();
        }
        if (title == null) {
            if (stickyHolder != null) {
                stickyHolder.itemView.setVisibility(GONE);
            }
            stickyTitle = null;
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateTitleViewHolder(this);
            addView(stickyHolder.itemView, indexOfChild(indexBar),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (!title.equals(stickyTitle)) {
            IndexableAdapter raw = adapter;
            raw.onBindTitleViewHolder(stickyHolder, title);
            stickyTitle = title;
        }
        stickyHolder.itemView.setVisibility(VISIBLE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The rows shown by the RecyclerView: title rows and entity rows of the owning adapters. */
    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<EntityWrapper<?>> entries = new ArrayList<>();
        final List<IndexableAdapter<?>> owners = new ArrayList<>();
        /** View type = 2 * (index of the owning adapter here) + (0 title, 1 entity). */
        final List<IndexableAdapter<?>> typeOwners = new ArrayList<>();

        void setRows(List<EntityWrapper<?>> newEntries, List<IndexableAdapter<?>> newOwners) {
            entries.clear();
            entries.addAll(newEntries);
            owners.clear();
            owners.addAll(newOwners);
            for (IndexableAdapter<?> owner : newOwners) {
                if (!typeOwners.contains(owner)) {
                    typeOwners.add(owner);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public int getItemViewType(int position) {
            return typeOwners.indexOf(owners.get(position)) * 2 + (entries.get(position).isTitle() ? 0 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IndexableAdapter<?> owner = typeOwners.get(viewType / 2);
            return viewType % 2 == 0 ? owner.onCreateTitleViewHolder(parent) : owner.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<?> entry = entries.get(position);
            IndexableAdapter raw = owners.get(position);
            if (entry.isTitle()) {
                raw.onBindTitleViewHolder(holder, entry.getIndexTitle());
                return;
            }
            raw.onBindContentViewHolder(holder, (IndexableEntity) entry.getData());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EntityWrapper<?> clicked = entries.get(current);
                    IndexableAdapter.OnItemClickListener listener = owners.get(current).getOnItemClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, clicked.getOriginalPosition(), current, clicked.getData());
                    }
                }
            });
        }
    }

    /** The letter column on the right; touching a letter scrolls the list to its group. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        void setLetters(List<String> newLetters) {
            letters.clear();
            letters.addAll(newLetters);
            setVisibility(letters.isEmpty() ? GONE : VISIBLE);
            requestLayout();
            invalidate();
        }

        private float rowHeight() {
            return paint.getTextSize() * 1.4f;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = (int) (paint.getTextSize() * 2);
            setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float top = (getHeight() - rowHeight() * letters.size()) / 2f;
            for (int i = 0; i < letters.size(); i++) {
                float baseline = top + rowHeight() * (i + 1) - (rowHeight() - paint.getTextSize()) / 2f;
                canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float top = (getHeight() - rowHeight() * letters.size()) / 2f;
                    int i = (int) ((event.getY() - top) / rowHeight());
                    i = Math.max(0, Math.min(letters.size() - 1, i));
                    scrollToLetter(letters.get(i));
                    showOverlay(letters.get(i), event.getY() + getTop());
                    return true;
                default:
                    showOverlay(null, 0);
                    return true;
            }
        }
    }
}
