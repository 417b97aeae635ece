/*
 * Supplies the Moxy view state for CreateProductPresenter: each getViewState call returns a new
 * ICreateProductView$$State, which stands between the presenter and ICreateProductView.
 */
package ru.altevel.mainmenu.presentation.createProduct.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.altevel.mainmenu.presentation.createProduct.contract.ICreateProductView$$State;

public class CreateProductPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICreateProductView$$State();
    }
}
