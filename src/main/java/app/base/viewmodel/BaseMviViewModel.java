package app.base.viewmodel;

import intents.DiscoverIntent;

/**
 * 基础MVI视图模型抽象类
 */
public abstract class BaseMviViewModel extends DiscoverIntent {
}
