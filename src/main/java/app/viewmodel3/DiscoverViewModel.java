/*
 * Turns discover-screen intents into data requests. A GetComicTag intent fetches tags from the
 * repository's service on the IO dispatcher and reports the result through launchFlow. A
 * GetComicHome intent builds a paged flow and keeps it in pagingFlow for collectors, and any other
 * intent is ignored.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingDataKt;

import com.mivatia.base.ui.viewmodel.mvi.MviViewModel;
import com.mivatia.module_discover.model.resp.DiscoverComicTagResp;

import app.config.AppSettings;
import app.parse.holder.DiscoverRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.fontfamily.MultiRoleHolder;
import app.image.ProviderFactory;
import intents.DiscoverIntent;
import app.base.viewmodel.GetComicHome;
import app.base.viewmodel.GetComicTag;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DiscoverViewModel extends MviViewModel<DiscoverIntent> {
    public final DiscoverRepository repository;
    public String sortOrder;
    public String keyword;
    public String tagFilter;
    public int pageNumber;
    public DiscoverComicTagResp comicTagResp;
    /**
     * Stays null until the first GetComicHome intent, and each later one replaces it with a new
     * flow.
     */
    public Flow pagingFlow;
    public int total;

    public DiscoverViewModel(DiscoverRepository repository) {
        this.repository = repository;
        this.sortOrder = "-datetime_updated";
        this.keyword = "";
        this.tagFilter = "";
    }

    @Override
    public final void handleIntent(DiscoverIntent intent) {
        if (intent instanceof GetComicTag) {
            GetComicTag getComicTagIntent = (GetComicTag) intent;
            DiscoverRepository repository = this.repository;
            // Throws NullPointerException before any request is made if repository is null.
            repository.getClass();
            Map headers = AppSettings.getHeaders();
            // Always asks for the first page of tags, with the current headers from AppSettings.
            // Results are delivered through launchFlow to the MultiRoleHolder built for this
            // intent.
            Flow flow = repository.service.fetchComicTags(1, headers);
            launchFlow(getComicTagIntent, FlowKt.flowOn(flow, Dispatchers.getIO()), new MultiRoleHolder(this, 18, getComicTagIntent));
            return;
        }
        if (intent instanceof GetComicHome) {
            GetComicHome getComicHomeIntent = (GetComicHome) intent;
            // Sets a page size of 30 and a prefetch distance of 30, so more loading starts once
            // access comes within 30 items of the edge of the loaded content.
            PagingConfig pagingConfig = new PagingConfig(30, 30);
            ProviderFactory provider = new ProviderFactory(this, 13, getComicHomeIntent);
            // No initial key is given, so the first load asks the source built by ProviderFactory
            // with a null key.
            Pager pager = new Pager(pagingConfig, null, provider);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            // Upstream loading runs on the IO dispatcher, whatever dispatcher collects the flow.
            Flow flow = FlowKt.flowOn(pager.getFlow(), ioDispatcher);
            // The paging flow is tied to this view model's scope before it is stored.
            this.pagingFlow = PagingDataKt.cachedIn(flow, ViewModelKt.getViewModelScope(this));
        }
    }
}
