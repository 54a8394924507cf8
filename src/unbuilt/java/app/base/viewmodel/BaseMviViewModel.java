package app.base.viewmodel;

import com.mivatia.base.ui.viewmodel.mvi.MviViewModel;

/**
 * 基础MVI视图模型抽象类
 */
public abstract class BaseMviViewModel extends MviViewModel {
}
