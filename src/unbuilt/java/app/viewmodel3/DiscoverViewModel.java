package app.viewmodel3;

import androidx.lifecycle.ILLu4e28Ii_2;
import androidx.paging.IL11Lu4e28_2;
import androidx.paging.L1ii1_2;
import androidx.paging.LIu4e28u4e28lu4e28l_2;
import androidx.paging.iIl1ilu4e28_2;

import com.mivatia.base.ui.viewmodel.mvi.BaseMviViewModel;
import com.mivatia.base.ui.viewmodel.mvi.MultiAnimatorListener;
import com.mivatia.module_discover.model.resp.DiscoverComicTagResp;

import app.config.AppSettings;
import coroutine.DispatcherHolder;
import app.parse.holder.ReaderHolder;
import dispatch.Dispatcher;
import dispatch.ValueUpdateListener;
import app.fontfamily.MultiRoleHolder;
import app.image.ProviderFactory;
import intents.DiscoverIntent;
import app.base.viewmodel.GetComicHome;
import app.base.viewmodel.GetComicTag;

import java.util.Map;

import kotlinx.coroutines.flow.Iu4e28iL;
import kotlinx.coroutines.flow.iu4e28ILiiLl_2;
import kotlinx.coroutines.flow.li_2;

public final class DiscoverViewModel extends BaseMviViewModel {
    public final ReaderHolder repository;
    public String sortOrder;
    public String keyword;
    public String tagFilter;
    public int pageNumber;
    public DiscoverComicTagResp comicTagResp;
    public iu4e28ILiiLl_2 pagingFlow;

    public DiscoverViewModel(ReaderHolder reader) {
        this.repository = reader;
        // Starting filters: the sort order is this fixed string and keyword and tag filter are
        // empty. Intents that are neither GetComicTag nor GetComicHome are ignored.
        this.sortOrder = "-datetime_updated";
        this.keyword = "";
        this.tagFilter = "";
    }

    @Override
    public final void handleIntent(MultiAnimatorListener intent) {
        DiscoverIntent mviIntent = (DiscoverIntent) intent;
        if (mviIntent instanceof GetComicTag) {
            GetComicTag getComicTagIntent = (GetComicTag) mviIntent;
            ReaderHolder repository = this.repository;
            // Throws here if no repository was supplied, before any request is made.
            repository.getClass();
            Map headers = AppSettings.getHeaders();
            // Always asks for the first page of tags, with the current headers from AppSettings.
            // Results are delivered through collectFlow to the MultiRoleHolder built for this
            // intent.
            Iu4e28iL flow = repository.reader.fetchComicTags(1, headers);
            Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            collectFlow(getComicTagIntent, li_2.ll丨L1ii(flow, ValueUpdateListener.instance), new MultiRoleHolder(this, 18, getComicTagIntent));
            return;
        }
        if (mviIntent instanceof GetComicHome) {
            GetComicHome getComicHomeIntent = (GetComicHome) mviIntent;
            // A new pager is built on every GetComicHome, so pagingFlow is replaced each time and
            // stays null until the first one arrives.
            L1ii1_2 pagingConfig = new L1ii1_2(30, 30);
            ProviderFactory provider = new ProviderFactory(this, 13, getComicHomeIntent);
            iIl1ilu4e28_2 pager = new iIl1ilu4e28_2(new IL11Lu4e28_2(provider, null), null, pagingConfig);
            Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            ValueUpdateListener listener = ValueUpdateListener.instance;
            Iu4e28iL flow = li_2.ll丨L1ii(pager.l丨Li1LL, listener);
            // The paging flow is tied to this view model through ILLu4e28Ii_2 before it is stored.
            this.pagingFlow = LIu4e28u4e28lu4e28l_2.I1I(flow, ILLu4e28Ii_2.丨il(this));
        }
    }
}
