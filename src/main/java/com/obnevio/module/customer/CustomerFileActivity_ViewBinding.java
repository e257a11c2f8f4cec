/*
 * Binds CustomerFileActivity's thirteen view fields from a source view and attaches a debouncing
 * click listener to ten views, each forwarding to isClick. The clickable views are kept in fields
 * so unbind can detach their listeners. unbind nulls the activity's fields and the kept views, and
 * a second call throws IllegalStateException.
 */
package com.obnevio.module.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yiyanjia.dsdorg.R;

public class CustomerFileActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind; its null value marks the bindings as cleared.
	 */
	private CustomerFileActivity target;
	
	/**
	 * Each view* field keeps a clickable view only so unbind can remove its listener.
	 */
	private View viewTvClean;
	private View viewLlRightImg;
	private View viewLl1;
	private View viewLl2;
	private View viewLl3;
	private View viewSearchTv;
	private View viewSupplierListProduct;
	private View viewSupplierListSort;
	private View viewSupplierListActivity;
	private View viewSupplierListActivityShaixuan;
	
	@UiThread
	public CustomerFileActivity_ViewBinding(final CustomerFileActivity target, View source) {
		this.target = target;
		
		View view;
		// findRequiredViewAsType throws, naming the field in the message, when the id is missing
		// or the view has the wrong type.
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		
		
		target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
		target.ll_top_btn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'll_top_btn'", LinearLayout.class);
		// tv_clean is both a field and a click target, so one lookup serves both and castView
		// checks its type.
		view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
		target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
		
		viewTvClean = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous one has
		// finished, so a double tap does not start two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		
		
		
		
		target.productTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_product_tv, "field 'productTv'", TextView.class);
		target.sortTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_sort_tv, "field 'sortTv'", TextView.class);
		target.activityTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_activity_tv, "field 'activityTv'", TextView.class);
		target.tv_supplier_list_activity_shaixuan = Utils.findRequiredViewAsType(source, R.id.tv_supplier_list_activity_shaixuan, "field 'tv_supplier_list_activity_shaixuan'", TextView.class);
		target.tv_under_line = Utils.findRequiredViewAsType(source, R.id.tv_under_line, "field 'tv_under_line'", TextView.class);

		view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
		target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
		viewLlRightImg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
		target.filter_all = Utils.findRequiredViewAsType(source, R.id.filter_all, "field 'filter_all'", LinearLayout.class);
		// ll_1 through ll_3, searchTv and the four filter-bar views have no field of their own
		// here; they are looked up only to attach the click listener.
		view = Utils.findRequiredView(source, R.id.ll_1, "method 'isClick'");
		viewLl1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
		viewLl2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.ll_3, "method 'isClick'");
		viewLl3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
		viewSearchTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.supplier_list_product, "method 'isClick'");
		viewSupplierListProduct = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.supplier_list_sort, "method 'isClick'");
		viewSupplierListSort = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.supplier_list_activity, "method 'isClick'");
		viewSupplierListActivity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.supplier_list_activity_shaixuan, "method 'isClick'");
		viewSupplierListActivityShaixuan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.isClick(p0);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		CustomerFileActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.rv = null;
		
		
		target.tv_title = null;
		target.ll_top_btn = null;
		target.searchEt = null;
		target.tv_clean = null;
		
		target.productTv = null;
		target.sortTv = null;
		target.activityTv = null;
		target.tv_supplier_list_activity_shaixuan = null;
		target.tv_under_line = null;
		target.ll_right_img = null;
		target.tv_right_img = null;
		target.filter_all = null;
		
		// Removing the listeners drops their reference to the activity, so the views no longer
		// keep it alive.
		viewTvClean.setOnClickListener(null);
		viewTvClean = null;
		viewLlRightImg.setOnClickListener(null);
		viewLlRightImg = null;
		viewLl1.setOnClickListener(null);
		viewLl1 = null;
		viewLl2.setOnClickListener(null);
		viewLl2 = null;
		viewLl3.setOnClickListener(null);
		viewLl3 = null;
		viewSearchTv.setOnClickListener(null);
		viewSearchTv = null;
		viewSupplierListProduct.setOnClickListener(null);
		viewSupplierListProduct = null;
		viewSupplierListSort.setOnClickListener(null);
		viewSupplierListSort = null;
		viewSupplierListActivity.setOnClickListener(null);
		viewSupplierListActivity = null;
		viewSupplierListActivityShaixuan.setOnClickListener(null);
		viewSupplierListActivityShaixuan = null;
	}
}
