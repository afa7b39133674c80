/*
 * Presents a whole home row as one slider cell: a large banner with title, rank, age and a play
 * button, above a horizontal strip of the row's products. Selections in the strip's
 * HomeItemFixedSliderProductsAdapter set currentProduct and repaint the banner. A single
 * CountDownTimer, kept across binds, moves the selection forward after each interval while the
 * strip's window is visible. Clicking the cell or its play button, or reselecting a product, logs
 * a row-click event and passes currentProduct to the HomeItemListener. Detaching from the
 * RecyclerView cancels the timer and drops the strip adapter.
 */
package com.tallenex.digitoon.presentation.home;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.local.pref.HomePreference;
import com.tallenex.digitoon.data.model.Homeitem;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.HomeItemFixedSliderBinding;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFixedSliderAdapter extends RecyclerView.Adapter<HomeItemFixedSliderAdapter.FixedSliderViewHolder> {

    /**
     * Holds the last product the strip reported. It is null until the first selection, and every
     * click handler reads it instead of a bound position.
     */
    Product currentProduct = null;
    /**
     * Recreated on each bind and set to null by onDestory; the timer checks it before advancing.
     */
    HomeItemFixedSliderProductsAdapter adapter;
    /**
     * Only one timer exists at a time, because setupAdapterTimer creates one only when this is
     * null and onDestory clears it.
     */
    CountDownTimer countDownTimer = null;
    private final List<Product> productList = new ArrayList<>();
    private final HomeItemListener listener;
    private Homeitem homeitem;
    /**
     * Coordinates of the previous move event over the strip, reset to 0 on ACTION_UP and used to
     * judge which way a gesture runs.
     */
    private float prevX = 0, prevY = 0;

    HomeItemFixedSliderAdapter(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the row's products and refreshes; when the row has null products the list stays as
     * it is, but the new row is still stored.
     */
    public void swapData(Homeitem homeitem) {
        this.homeitem = homeitem;
        if (homeitem.getProducts() != null) {
            productList.addAll(homeitem.getProducts());
            notifyDataSetChanged();
        }
    }

    @NotNull
    @Override
    public FixedSliderViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        return new FixedSliderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_item_fixed_slider, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull FixedSliderViewHolder viewHolder, int position) {
        viewHolder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // The whole list lives in one cell, so the count is 1 for any non-empty list and 0
        // otherwise; the position given to onBind is therefore 0.
        return productList.isEmpty() ? 0 : 1;
    }

    class FixedSliderViewHolder extends RecyclerView.ViewHolder {
        HomeItemFixedSliderBinding binding;

        FixedSliderViewHolder(@NotNull HomeItemFixedSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int position) {

            // The card and the play container behave the same way on click, and both do nothing
            // until a product has been selected.
            binding.getRoot().setOnClickListener(v -> {
                if (currentProduct == null)
                    return;

                if (currentProduct.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                    FirebaseEvent.with(itemView.getContext()).normalRowClicked(currentProduct.getId(), currentProduct.getName(), homeitem.getId(), homeitem.getRowMode(), homeitem.getTitle());

                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(currentProduct, homeitem);
                else
                    listener.onHomeItemClick(currentProduct, homeitem);
            });

            binding.containerPlay.setOnClickListener(v -> {
                if (currentProduct == null)
                    return;

                if (currentProduct.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                    FirebaseEvent.with(itemView.getContext()).normalRowClicked(currentProduct.getId(), currentProduct.getName(), homeitem.getId(), homeitem.getRowMode(), homeitem.getTitle());

                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(currentProduct, homeitem);
                else
                    listener.onHomeItemClick(currentProduct, homeitem);
            });

            binding.recyclerViewFixedSliderProducts.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Keeps the parent from intercepting while the gesture is mostly horizontal
            binding.recyclerViewFixedSliderProducts.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // For example, a move from (100, 200) to (130, 205) changes 30
                            // horizontally and 5 vertically, so the parent is asked not to
                            // intercept and the strip keeps the swipe; a mostly vertical move lets
                            // the parent scroll again.
                            rv.getParent().requestDisallowInterceptTouchEvent(Math.abs(prevX - e.getX()) > Math.abs(prevY - e.getY()));
                            prevX = e.getX();
                            prevY = e.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            prevX = 0;
                            prevY = 0;
                            break;
                    }
                    // Returning false means the gesture is never claimed here, so the strip still
                    // handles its own scrolling.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            adapter = new HomeItemFixedSliderProductsAdapter(new FixedSliderProductItemListener() {
                @Override
                public void onProductSelected(final Product product) {
                    // This passes the outer cell's position, so with the single cell at 0 every
                    // product selected in the strip gets itemIndex 1.
                    setEventParam(product, position);
                    currentProduct = product;

                    binding.setBannerImage(product.getFeatureAvatar().getXxhdpi());
                    binding.txtTitle.setText(product.getName());
                    binding.txtRate.setText(product.getRank().toString());
                    // The age is shown with a plus sign; for example, 7 becomes "7+".
                    binding.txtAge.setText(product.getApprovedAge().toString() + "+");
                    // Type 3 has no case here and falls to the default, which sets image resource
                    // 0 and so leaves the play icon empty.
                    switch (product.getProductType()) {
                        case 1:
                            binding.txtPlay.setText(binding.getRoot().getContext().getString(R.string.watch));
                            binding.imgPlay.setImageResource(R.drawable.ic_play_video_black);
                            break;
                        case 2:
                            binding.txtPlay.setText(binding.getRoot().getContext().getString(R.string.play_music));
                            binding.imgPlay.setImageResource(R.drawable.ic_play_video_black);
                            break;
                        case 4:
                            binding.txtPlay.setText(binding.getRoot().getContext().getString(R.string.start_game));
                            binding.imgPlay.setImageResource(R.drawable.ic_play_video_black);
                            break;
                        default:
                            binding.txtPlay.setText(binding.getRoot().getContext().getString(R.string.start_));
                            binding.imgPlay.setImageResource(0);
                            break;
                    }

                    // Cancelling and then starting restarts the countdown from its full interval,
                    // so the next automatic advance comes one full interval after this selection.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                }

                @Override
                public void onProductReselected(Product product) {
                    // Selecting the product that is already selected acts as a click on
                    // currentProduct, with the same logging and listener dispatch as the card.
                    if (currentProduct.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                        FirebaseEvent.with(itemView.getContext()).normalRowClicked(currentProduct.getId(), currentProduct.getName(), homeitem.getId(), homeitem.getRowMode(), homeitem.getTitle());

                    if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                        listener.onInstantPlayProductClick(currentProduct, homeitem);
                    else
                        listener.onHomeItemClick(currentProduct, homeitem);
                }
            });
            binding.recyclerViewFixedSliderProducts.setAdapter(adapter);
            adapter.swapData(productList);

            // The timer starts only on the first bind after creation or after onDestory; later
            // binds reuse the running timer.
            setupAdapterTimer(binding);
        }
    }

    private void setupAdapterTimer(HomeItemFixedSliderBinding binding) {
        if (countDownTimer == null) {
            // Reads the interval in milliseconds from home preferences, falling back to the
            // default constant, and narrows it to int.
            int intervalTime = (int) ExtenstionsKt.getAppPref(binding.getRoot().getContext()).getHomePreference().getValue("KEY_FIXED_SLIDER_INTERVAL", HomePreference.DEFAULT_FIXED_SLIDER_INTERVAL);
            // The 1000 ms tick does nothing. The timer fires onFinish once and does not repeat by
            // itself, so another advance waits until onProductSelected restarts it.
            countDownTimer = new CountDownTimer(intervalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Advances only while the strip's window is visible and the adapter has not
                    // been dropped; otherwise the timer just ends.
                    if (adapter != null && binding.recyclerViewFixedSliderProducts.getWindowVisibility() == View.VISIBLE) {
                        adapter.selectNextProduct();
                        binding.recyclerViewFixedSliderProducts.smoothScrollToPosition(adapter.getCurrentIndex());
                    }
                }
            }.start();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops auto-advancing once the adapter leaves the RecyclerView, so the timer does not
        // keep firing for a view that is gone.
        onDestory();
    }

    /**
     * Cancels and clears the timer and the strip adapter together; if no timer exists, the adapter
     * field is left as it is. A later bind creates both again.
     */
    public void onDestory() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            adapter = null;
        }
    }

    /**
     * Writes analytics context onto the product: one-based row and item indexes, row mode 0 when
     * missing, and "not_defined" when the title is missing.
     */
    private void setEventParam(Product product, int position) {
        product.setAnalyticSource(FirebaseEvent.SOURCE.HOME_FRAGMENT);
        product.setRowIndex(homeitem.getRowIndex() + 1);
        product.setItemIndex(position + 1);
        product.setRowMode((homeitem.getRowMode() == null) ? 0 : homeitem.getRowMode());
        product.setRowTitle((homeitem.getTitle() == null) ? "not_defined" : homeitem.getTitle());
    }
}
