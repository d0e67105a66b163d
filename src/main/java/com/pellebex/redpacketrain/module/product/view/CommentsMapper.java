/*
 * Rx mapping step for the reviews list: create binds one ProductVpFragment, and apply casts each
 * emitted response to GoodsCommentBean and returns whatever ProductVpFragment.extractComments
 * gives back for that fragment, so statistics handling and list extraction stay inside the
 * fragment.
 */
package com.pellebex.redpacketrain.module.product.view;

import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;

import io.reactivex.functions.Function;

final class CommentsMapper implements Function {
  private final ProductVpFragment fragment;

  private CommentsMapper(ProductVpFragment fragment) {
    this.fragment = fragment;
  }

  public static Function create(ProductVpFragment fragment) {
    return new CommentsMapper(fragment);
  }

  @Override
  public Object apply(Object response) throws Exception {
    return ProductVpFragment.extractComments(fragment, (GoodsCommentBean)response);
  }
}
