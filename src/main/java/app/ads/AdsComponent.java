/*
 * Builds, in one constructor, the graph of providers that serves a single ad: request, session,
 * binder, logger and uploader, one listener set and emitter per event kind, renderer, presenter,
 * actions and the ad controller. It draws shared values from the main and base components, the
 * module, the host lifecycle and the scope. Each event kind follows the same path: listener-pair
 * providers made here, plus listener sets from the base component, go into a SetProvider, which is
 * the input of an emitter factory. The emitters then feed the loader, the renderer, the event hub
 * and the event relay. The controller's factory needs the actions, which in turn take the
 * controller, so the controller field is a DeferredProvider that gets its delegate last. The four
 * overrides only call get() on providers the constructor has finished.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Every field is final and set once in the constructor; the overrides only call get() on them, so
 * what they return depends on how each field was built below, wrapped in CachingProvider or
 * assigned straight from a factory.
 */
public final class AdsComponent extends AbstractAdsComponent {
    /**
     * The main component supplies the executor, scheduler, clock, reporter, metrics, stores,
     * identifiers and global settings that the factories below take.
     */
    public final MainComponent mainComponent;
    /**
     * The base component supplies contexts, device and client info, settings and most of the
     * listener sets; its metadataEmitter is read directly by the hub and relay rather than built
     * here.
     */
    public final BaseComponent baseComponent;
    /**
     * Shared by ImpressionListenerFactory, ResponseListenerFactory and
     * ForwarderAppEventListenerFactory, so those three listeners work against one registry
     * instance per component.
     */
    public final listeners.ListenerRegistry registry;
    /**
     * Assigned without a CachingProvider wrapper, unlike most fields here; it is an argument to
     * the session, tracker, binder, logger, uploader, open emitter, playback listener, request
     * info, loader, renderer and request adapter factories.
     */
    public final ValueProvider<com.google.android.gms.internal.ads.t_2> adRequestProvider;
    public final ValueProvider session;
    public final ValueProvider<ListenerPair<ImpressionListener>> impressionListener;
    /**
     * Set of impression listener pairs: this component's impressionListener plus the base
     * component's two impression listener sets; it is the only input of the impression emitter.
     */
    public final ValueProvider<Set<ListenerPair<ImpressionListener>>> rewardedSetB;
    public final ValueProvider<ImpressionEmitter> impressionProvider;
    public final ValueProvider<BackgroundExecutor> androidExecutor;
    /**
     * Holds an AdEventListener pair built from the background and main executors; it is one of the
     * three single entries in the ad event listener set.
     */
    public final ValueProvider<ListenerPair<AdEventListener>> adFactory;
    public final ValueProvider<AdConfiguration> configurationProvider;
    public final ValueProvider<AdUnitInfo> adUnitInfoProvider;
    public final ValueProvider<AdTracker> trackerProvider;
    public final ValueProvider<View> viewProvider;
    public final ValueProvider<AdBinder> binder;
    public final ValueProvider<ListenerPair<AdEventListener>> binderEventListener;
    public final ValueProvider<Set<ListenerPair<AdEventListener>>> adEventListeners;
    public final ValueProvider<AdEventEmitter> adEventEmitter;
    public final ValueProvider<EventLogger> eventLogger;
    public final ValueProvider<EventUploader> eventUploader;
    public final ValueProvider<ListenerPair<ClickListener>> loggedClickListener;
    public final ValueProvider<ListenerPair<ClickListener>> executorClickListener;
    public final ValueProvider<ListenerPair<ClickListener>> binderClickListener;
    public final ValueProvider<Set<ListenerPair<ClickListener>>> clickListeners;
    public final ValueProvider<ClickEmitter> clickEmitter;
    public final ValueProvider<ListenerPair<LoadListener>> loggedLoadListener;
    public final ValueProvider<ListenerPair<LoadListener>> executorLoadListener;
    public final ValueProvider<ListenerPair<OpenListener>> executorOpenListener;
    public final ValueProvider<StateTracker> stateTracker;
    public final ValueProvider<ListenerPair<OpenListener>> stateOpenListener;
    public final ValueProvider<Set<ListenerPair<OpenListener>>> openListeners;
    public final ValueProvider<OpenEmitter> openEmitter;
    public final ValueProvider<ListenerPair<LoadListener>> openLoadListener;
    public final ValueProvider<ListenerPair<LoadListener>> binderLoadListener;
    public final ValueProvider<Set<ListenerPair<LoadListener>>> loadListeners;
    public final ValueProvider<LoadEmitter> loadEmitter;
    public final ValueProvider<PlaybackListener> playbackListener;
    public final ValueProvider<ListenerPair<PlaybackListener>> playbackListenerPair;
    public final ValueProvider<Set<ListenerPair<PlaybackListener>>> playbackListeners;
    public final ValueProvider<PlaybackEmitter> playbackEmitter;
    public final ValueProvider<ListenerPair<CloseListener>> executorCloseListener;
    public final ValueProvider<Set<ListenerPair<CloseListener>>> closeListeners;
    public final ValueProvider<CloseEmitter> closeEmitter;
    public final ValueProvider<ListenerPair<ResponseListener>> impressionResponseListener;
    public final ValueProvider<ListenerPair<ResponseListener>> binderResponseListener;
    public final ValueProvider<Set<ListenerPair<ResponseListener>>> responseListeners;
    public final ValueProvider<ResponseEmitter> responseEmitter;
    public final ValueProvider<EventForwarder> eventForwarder;
    public final ValueProvider<ListenerPair<events.AppEventListener>> forwarderAppEventListener;
    public final ValueProvider<ListenerPair<events.AppEventListener>> executorAppEventListener;
    public final ValueProvider<Set<ListenerPair<events.AppEventListener>>> appEventListeners;
    public final ValueProvider<AppEventEmitter> appEventEmitter;
    public final ValueProvider<HostController> hostController;
    public final ValueProvider<HostMonitor> hostMonitor;
    public final ValueProvider<ListenerPair<media.player.PlayerListener>> playerListener;
    public final ValueProvider<Set<ListenerPair<media.player.PlayerListener>>> playerListeners;
    public final ValueProvider<PlayerEmitter> playerEmitter;
    public final ValueProvider<ListenerPair<ErrorListener>> loggedErrorListener;
    public final ValueProvider<Set<ListenerPair<ErrorListener>>> errorListeners;
    public final ValueProvider<ErrorEmitter> errorEmitter;
    public final ValueProvider<ListenerPair<DismissListener>> executorDismissListener;
    public final ValueProvider<ListenerPair<DismissListener>> binderDismissListener;
    public final ValueProvider<Set<ListenerPair<DismissListener>>> dismissListeners;
    public final ValueProvider<DismissEmitter> dismissEmitter;
    public final ValueProvider<ListenerPair<TimeoutListener>> loggedTimeoutListener;
    public final ValueProvider<Set<ListenerPair<TimeoutListener>>> timeoutListeners;
    public final ValueProvider<TimeoutMonitor> timeoutMonitor;
    /**
     * One request id provider is shared by requestInfo and by the open, close and click actions;
     * the report action does not take it.
     */
    public final ValueProvider<String> requestIdProvider;
    public final ValueProvider<RequestInfo> requestInfo;
    public final ValueProvider<Set<ListenerPair<RequestListener>>> requestListeners;
    public final ValueProvider<RequestEmitter> requestEmitter;
    public final ValueProvider<AdLoader> adLoader;
    public final ValueProvider<RenderConfig> renderConfig;
    public final ValueProvider<RenderOptions> renderOptions;
    public final ValueProvider<RenderPolicy> renderPolicy;
    public final ValueProvider<Renderer> renderer;
    public final ValueProvider<RenderTask> renderTask;
    public final ValueProvider<RequestAdapter> requestAdapter;
    public final ValueProvider<RenderTimer> renderTimer;
    public final ValueProvider<RenderMetrics> renderMetrics;
    public final ValueProvider<HostState> hostState;
    public final ValueProvider<HostStateObserver> hostStateObserver;
    public final ValueProvider<AdPresenter> adPresenter;
    /**
     * Filled in at the end of the constructor; until DeferredProvider.setDelegate runs only the
     * reference exists, which is what lets the actions and the dispatcher take it as an argument.
     */
    public final ValueProvider<AdController> adController;
    public final ValueProvider<OpenAction> openAction;
    public final ValueProvider<CloseAction> closeAction;
    public final ValueProvider<ClickAction> clickAction;
    public final ValueProvider<ReportAction> reportAction;
    public final ValueProvider<ActionDispatcher> actionDispatcher;
    public final ValueProvider<HostContext> hostContext;

    /**
     * Builds every provider in dependency order: a factory can only be given fields and locals
     * assigned above it, so moving a block below its first consumer either fails to compile or,
     * where the field is read through this, passes null.
     */
    public AdsComponent(MainComponent mainComponent, BaseComponent baseComponent, AdsModule module,
            host.AdHost lifecycle, ScopeModule scope) {
        this.mainComponent = mainComponent;
        this.baseComponent = baseComponent;
        registry = new listeners.ListenerRegistry(null);
        this.adRequestProvider = new AdRequestFactory(module);
        // Providers are wrapped in a caching provider unless they already cache.
        ValueProvider sessionFactory = new SessionFactory(baseComponent.applicationContext,
                this.adRequestProvider, mainComponent.clock);
        // Unused reads of the provider classes' static fields.
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Built from the application context, the request provider and the main clock; the same
        // session provider feeds both ImpressionListenerFactory and ResponseListenerFactory.
        session = !(sessionFactory instanceof CachingProvider)
                ? new CachingProvider<>(sessionFactory) : sessionFactory;
        // This impression listener, made from the registry and the session, is the only single
        // entry in the impression set.
        ValueProvider impressionListenerFactory = new ImpressionListenerFactory(registry, session);
        impressionListener = !(impressionListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(impressionListenerFactory) : impressionListenerFactory;
        int setSizeHint = SetProvider.SIZE_HINT;
        // Each ArrayList is sized to exactly the entries added to it; the first list holds single
        // listener-pair providers, the second holds providers of whole sets, and SetProvider takes
        // them in that order.
        ArrayList impressionListenerList = new ArrayList<>(1);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListenerSets.add(baseComponent.impressionListenerSet);
        impressionListenerSets.add(baseComponent.extraImpressionListenerSet);
        impressionListenerList.add(impressionListener);
        rewardedSetB = new SetProvider<>(impressionListenerList, impressionListenerSets);
        ValueProvider impressionEmitterFactory = new ImpressionEmitterFactory(rewardedSetB);
        impressionProvider = !(impressionEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        // The background executor comes from a static provider; wrapping creates a new
        // CachingProvider for each AdsComponent unless the static one already is a
        // CachingProvider.
        ValueProvider backgroundExecutor = runtime.ExecutorProviders.BACKGROUND;
        this.androidExecutor = !(backgroundExecutor instanceof CachingProvider)
                ? new CachingProvider<>(backgroundExecutor) : backgroundExecutor;
        // Executor-backed listener factories throughout take both the background provider and the
        // main component's executor; the same pair of arguments recurs for the click, load, open,
        // close, app event and dismiss listeners.
        ValueProvider adEventListenerFactory = new AdEventListenerFactory(this.androidExecutor,
                mainComponent.executor);
        this.adFactory = !(adEventListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(adEventListenerFactory) : adEventListenerFactory;
        // Configuration and ad unit info come straight from the module and are left unwrapped;
        // adUnitInfoProvider is read by the tracker and by requestInfo.
        this.configurationProvider = new AdConfigurationFactory(module);
        adUnitInfoProvider = new AdUnitInfoFactory(module);
        ValueProvider adTrackerFactory = new AdTrackerFactory(mainComponent.reporter,
                mainComponent.metrics, this.adRequestProvider, adUnitInfoProvider);
        this.trackerProvider = !(adTrackerFactory instanceof CachingProvider)
                ? new CachingProvider<>(adTrackerFactory) : adTrackerFactory;
        // The view comes from the host lifecycle and is left unwrapped; its only consumer here is
        // the binder.
        this.viewProvider = new ViewFactory(lifecycle, 1);
        // This one callback executor instance is passed to the binder, the logged and
        // binder-backed listener factories, the state and open pairs, the playback pair, the
        // timeout monitor and the presenter.
        CallbackExecutor callbackExecutor = CallbackExecutors.MAIN;
        // The binder gathers context, executors, scheduler, configuration, request, SDK config,
        // tracker, view and settings; once built it is the source of five listener pairs below,
        // for ad events, clicks, loads, responses and dismissals.
        ValueProvider adBinderFactory = new AdBinderFactory(baseComponent.context,
                callbackExecutor,
                mainComponent.executor,
                mainComponent.scheduler,
                this.configurationProvider,
                this.adRequestProvider,
                baseComponent.sdkConfig,
                this.trackerProvider,
                this.viewProvider,
                mainComponent.globalSettings,
                baseComponent.settings,
                mainComponent.textSupport);
        this.binder = !(adBinderFactory instanceof CachingProvider)
                ? new CachingProvider<>(adBinderFactory) : adBinderFactory;
        this.binderEventListener = new BinderListenerFactory(this.binder, callbackExecutor, 2);
        // Three single providers (the base component's ad event listener, the executor-backed pair
        // and the binder pair) plus two base sets.
        ArrayList adEventListenerList = new ArrayList<>(3);
        ArrayList adEventListenerSets = new ArrayList<>(2);
        adEventListenerList.add(baseComponent.adEventListener);
        adEventListenerSets.add(baseComponent.adEventListenerSet);
        adEventListenerSets.add(baseComponent.extraAdEventListenerSet);
        adEventListenerList.add(this.adFactory);
        adEventListenerList.add(this.binderEventListener);
        this.adEventListeners = new SetProvider<>(adEventListenerList, adEventListenerSets);
        ValueProvider adEventEmitterFactory = new AdEventEmitterFactory(this.adEventListeners);
        adEventEmitter = !(adEventEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        // The logger and uploader take the same context, request configuration, configuration,
        // request and reporter; the logger adds the log store, the uploader adds the upload queue
        // and app id. Both are then passed together to the logged click, load, error and timeout
        // listener factories.
        ValueProvider eventLoggerFactory = new EventLoggerFactory(baseComponent.context,
                mainComponent.requestConfiguration,
                mainComponent.logStore,
                this.configurationProvider,
                this.adRequestProvider,
                mainComponent.reporter);
        eventLogger = !(eventLoggerFactory instanceof CachingProvider)
                ? new CachingProvider<>(eventLoggerFactory) : eventLoggerFactory;
        ValueProvider eventUploaderFactory = new EventUploaderFactory(baseComponent.context,
                mainComponent.requestConfiguration,
                this.configurationProvider,
                this.adRequestProvider,
                mainComponent.reporter,
                mainComponent.uploadQueue,
                baseComponent.appId);
        eventUploader = !(eventUploaderFactory instanceof CachingProvider)
                ? new CachingProvider<>(eventUploaderFactory) : eventUploaderFactory;
        ValueProvider loggedClickListenerFactory = new LoggedClickListenerFactory(eventLogger,
                callbackExecutor, eventUploader, 0);
        loggedClickListener = !(loggedClickListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(loggedClickListenerFactory) : loggedClickListenerFactory;
        ValueProvider executorClickListenerFactory = new ExecutorClickListenerFactory(
                this.androidExecutor, mainComponent.executor, 0);
        executorClickListener = !(executorClickListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorClickListenerFactory) : executorClickListenerFactory;
        binderClickListener = new BinderClickListenerFactory(this.binder, callbackExecutor, 0);
        // Five single click providers (two from the base component, then the logged, executor and
        // binder pairs) plus two base sets.
        ArrayList clickListenerList = new ArrayList<>(5);
        ArrayList clickListenerSets = new ArrayList<>(2);
        clickListenerList.add(baseComponent.clickListener);
        clickListenerList.add(baseComponent.extraClickListener);
        clickListenerSets.add(baseComponent.clickListenerSet);
        clickListenerSets.add(baseComponent.extraClickListenerSet);
        clickListenerList.add(loggedClickListener);
        clickListenerList.add(executorClickListener);
        clickListenerList.add(binderClickListener);
        clickListeners = new SetProvider<>(clickListenerList, clickListenerSets);
        ValueProvider clickEmitterFactory = new ClickEmitterFactory(clickListeners, 0);
        this.clickEmitter = !(clickEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(clickEmitterFactory) : clickEmitterFactory;
        ValueProvider loggedLoadListenerFactory = new LoggedLoadListenerFactory(eventLogger,
                callbackExecutor, eventUploader, 0);
        loggedLoadListener = !(loggedLoadListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(loggedLoadListenerFactory) : loggedLoadListenerFactory;
        ValueProvider executorLoadListenerFactory = new ExecutorLoadListenerFactory(
                this.androidExecutor, mainComponent.executor);
        executorLoadListener = !(executorLoadListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorLoadListenerFactory) : executorLoadListenerFactory;
        ValueProvider executorOpenListenerFactory = new ExecutorOpenListenerFactory(
                this.androidExecutor, mainComponent.executor, 0);
        executorOpenListener = !(executorOpenListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorOpenListenerFactory) : executorOpenListenerFactory;
        // The state tracker comes from the static provider androidx.savedstate.a_2.m and is
        // wrapped here; it is used by the open listener pair below and again by the ad controller
        // factory.
        ValueProvider stateTrackerSource = androidx.savedstate.a_2.m;
        stateTracker = !(stateTrackerSource instanceof CachingProvider)
                ? new CachingProvider<>(stateTrackerSource) : stateTrackerSource;
        stateOpenListener = new StateOpenListenerFactory(stateTracker, callbackExecutor, 0);
        ArrayList openListenerList = new ArrayList<>(2);
        ArrayList openListenerSets = new ArrayList<>(1);
        openListenerSets.add(baseComponent.openListenerSet);
        openListenerList.add(executorOpenListener);
        openListenerList.add(stateOpenListener);
        openListeners = new SetProvider<>(openListenerList, openListenerSets);
        // The open emitter must exist before the load set is assembled: openLoadListener below is
        // built from it, so the load set depends on the whole open chain above.
        ValueProvider openEmitterFactory = new OpenEmitterFactory(openListeners,
                this.adRequestProvider, 0);
        openEmitter = !(openEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(openEmitterFactory) : openEmitterFactory;
        openLoadListener = new OpenLoadListenerFactory(openEmitter, callbackExecutor, 0);
        binderLoadListener = new BinderLoadListenerFactory(this.binder, callbackExecutor, 0);
        // Six single load providers (two from the base component, then the logged, executor, open
        // and binder pairs) plus two base sets.
        ArrayList loadListenerList = new ArrayList<>(6);
        ArrayList loadListenerSets = new ArrayList<>(2);
        loadListenerList.add(baseComponent.loadListener);
        loadListenerList.add(baseComponent.extraLoadListener);
        loadListenerSets.add(baseComponent.loadListenerSet);
        loadListenerSets.add(baseComponent.extraLoadListenerSet);
        loadListenerList.add(loggedLoadListener);
        loadListenerList.add(executorLoadListener);
        loadListenerList.add(openLoadListener);
        loadListenerList.add(binderLoadListener);
        loadListeners = new SetProvider<>(loadListenerList, loadListenerSets);
        ValueProvider loadEmitterFactory = new LoadEmitterFactory(loadListeners, 0);
        loadEmitter = !(loadEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(loadEmitterFactory) : loadEmitterFactory;
        // Playback takes a separate path: the listener itself is wrapped first, then paired with
        // the callback executor and combined with one base set.
        ValueProvider playbackListenerFactory = new PlaybackListenerFactory(this.adRequestProvider,
                mainComponent.metrics, 1);
        playbackListener = !(playbackListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(playbackListenerFactory) : playbackListenerFactory;
        playbackListenerPair = new PlaybackListenerPairFactory(playbackListener, callbackExecutor, 0);
        ArrayList playbackListenerList = new ArrayList<>(1);
        ArrayList playbackListenerSets = new ArrayList<>(1);
        playbackListenerSets.add(baseComponent.playbackListenerSet);
        playbackListenerList.add(playbackListenerPair);
        playbackListeners = new SetProvider<>(playbackListenerList, playbackListenerSets);
        ValueProvider playbackEmitterFactory = new PlaybackEmitterFactory(playbackListeners);
        playbackEmitter = !(playbackEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(playbackEmitterFactory) : playbackEmitterFactory;
        ValueProvider executorCloseListenerFactory = new ExecutorCloseListenerFactory(
                this.androidExecutor, mainComponent.executor, 0);
        executorCloseListener = !(executorCloseListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorCloseListenerFactory) : executorCloseListenerFactory;
        // Close events have one executor-backed pair and one base set.
        ArrayList closeListenerList = new ArrayList<>(1);
        ArrayList closeListenerSets = new ArrayList<>(1);
        closeListenerSets.add(baseComponent.closeListenerSet);
        closeListenerList.add(executorCloseListener);
        closeListeners = new SetProvider<>(closeListenerList, closeListenerSets);
        ValueProvider closeEmitterFactory = new CloseEmitterFactory(closeListeners, 1);
        closeEmitter = !(closeEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(closeEmitterFactory) : closeEmitterFactory;
        // Response listening reuses the registry and session from the impression path.
        ValueProvider responseListenerFactory = new ResponseListenerFactory(registry, session);
        impressionResponseListener = !(responseListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(responseListenerFactory) : responseListenerFactory;
        binderResponseListener = new BinderResponseListenerFactory(this.binder, callbackExecutor, 1);
        // The response set is the widest: four single providers from the base component (response,
        // extra, fallback, late), then the impression-side and binder pairs, plus three base sets.
        ArrayList responseListenerList = new ArrayList<>(6);
        ArrayList responseListenerSets = new ArrayList<>(3);
        responseListenerList.add(baseComponent.responseListener);
        responseListenerList.add(baseComponent.extraResponseListener);
        responseListenerList.add(baseComponent.fallbackResponseListener);
        responseListenerSets.add(baseComponent.responseListenerSet);
        responseListenerSets.add(baseComponent.extraResponseListenerSet);
        responseListenerSets.add(baseComponent.fallbackResponseListenerSet);
        responseListenerList.add(baseComponent.lateResponseListener);
        responseListenerList.add(impressionResponseListener);
        responseListenerList.add(binderResponseListener);
        responseListeners = new SetProvider<>(responseListenerList, responseListenerSets);
        ValueProvider responseEmitterFactory = new ResponseEmitterFactory(responseListeners, 2);
        responseEmitter = !(responseEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(responseEmitterFactory) : responseEmitterFactory;
        // The forwarder is built from the ad event emitter, and its app event pair also takes the
        // registry, so the app event set depends on the ad event chain above.
        ValueProvider eventForwarderFactory = new EventForwarderFactory(adEventEmitter, 0);
        eventForwarder = !(eventForwarderFactory instanceof CachingProvider)
                ? new CachingProvider<>(eventForwarderFactory) : eventForwarderFactory;
        forwarderAppEventListener = new ForwarderAppEventListenerFactory(registry, eventForwarder, 0);
        ValueProvider executorAppEventListenerFactory = new ExecutorAppEventListenerFactory(
                this.androidExecutor, mainComponent.executor, 0);
        executorAppEventListener = !(executorAppEventListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorAppEventListenerFactory) : executorAppEventListenerFactory;
        ArrayList appEventListenerList = new ArrayList<>(2);
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(baseComponent.appEventListenerSet);
        appEventListenerList.add(forwarderAppEventListener);
        appEventListenerList.add(executorAppEventListener);
        appEventListeners = new SetProvider<>(appEventListenerList, appEventListenerSets);
        ValueProvider appEventEmitterFactory = new AppEventEmitterFactory(appEventListeners, 1);
        appEventEmitter = !(appEventEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        // The host controller comes from the lifecycle and is left unwrapped; the monitor, host
        // state, presenter, all four actions, the dispatcher and the controller take it.
        hostController = new HostControllerFactory(lifecycle);
        hostMonitor = new HostMonitorFactory(hostController);
        // The player listener takes the scope, the host monitor and the main executor; it is the
        // only single entry in the player set.
        playerListener = new PlayerListenerFactory(scope, hostMonitor, mainComponent.executor);
        ArrayList playerListenerList = new ArrayList<>(1);
        ArrayList playerListenerSets = new ArrayList<>(1);
        playerListenerSets.add(baseComponent.playerListenerSet);
        playerListenerList.add(playerListener);
        this.playerListeners = new SetProvider<>(playerListenerList, playerListenerSets);
        ValueProvider playerEmitterFactory = new PlayerEmitterFactory(this.playerListeners);
        playerEmitter = !(playerEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(playerEmitterFactory) : playerEmitterFactory;
        ValueProvider loggedErrorListenerFactory = new LoggedErrorListenerFactory(eventLogger,
                callbackExecutor, eventUploader);
        loggedErrorListener = !(loggedErrorListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(loggedErrorListenerFactory) : loggedErrorListenerFactory;
        ArrayList errorListenerList = new ArrayList<>(1);
        // No base sets exist for errors, so an immutable empty list is passed and the error set
        // holds only the logged error pair; timeouts below follow the same pattern.
        List errorListenerSets = Collections.emptyList();
        errorListenerList.add(loggedErrorListener);
        errorListeners = new SetProvider<>(errorListenerList, errorListenerSets);
        ValueProvider errorEmitterFactory = new ErrorEmitterFactory(errorListeners, 0);
        errorEmitter = !(errorEmitterFactory instanceof CachingProvider)
                ? new CachingProvider<>(errorEmitterFactory) : errorEmitterFactory;
        ValueProvider executorDismissListenerFactory = new ExecutorDismissListenerFactory(
                this.androidExecutor, mainComponent.executor);
        executorDismissListener = !(executorDismissListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(executorDismissListenerFactory) : executorDismissListenerFactory;
        this.binderDismissListener = new BinderDismissListenerFactory(this.binder, callbackExecutor, 0);
        ArrayList dismissListenerList = new ArrayList<>(2);
        ArrayList dismissListenerSets = new ArrayList<>(1);
        dismissListenerSets.add(baseComponent.dismissListenerSet);
        dismissListenerList.add(executorDismissListener);
        dismissListenerList.add(this.binderDismissListener);
        this.dismissListeners = new SetProvider<>(dismissListenerList, dismissListenerSets);
        // The dismiss emitter is left unwrapped and is not handed to the hub or relay directly;
        // its only consumer here is TimeoutMonitorFactory.
        dismissEmitter = new DismissEmitterFactory(this.dismissListeners);
        ValueProvider loggedTimeoutListenerFactory = new LoggedTimeoutListenerFactory(eventLogger,
                callbackExecutor, eventUploader, 2);
        loggedTimeoutListener = !(loggedTimeoutListenerFactory instanceof CachingProvider)
                ? new CachingProvider<>(loggedTimeoutListenerFactory) : loggedTimeoutListenerFactory;
        ArrayList timeoutListenerList = new ArrayList<>(1);
        List timeoutListenerSets = Collections.emptyList();
        timeoutListenerList.add(loggedTimeoutListener);
        timeoutListeners = new SetProvider<>(timeoutListenerList, timeoutListenerSets);
        ValueProvider timeoutMonitorFactory = new TimeoutMonitorFactory(dismissEmitter,
                timeoutListeners, callbackExecutor, mainComponent.scheduler, 0);
        timeoutMonitor = !(timeoutMonitorFactory instanceof CachingProvider)
                ? new CachingProvider<>(timeoutMonitorFactory) : timeoutMonitorFactory;
        this.requestIdProvider = new RequestIdFactory(module);
        // Request info joins the request, its id, the base component's signal store and the ad
        // unit info.
        requestInfo = new RequestInfoFactory(this.adRequestProvider, this.requestIdProvider,
                baseComponent.signalStore, adUnitInfoProvider);
        ArrayList requestListenerList = new ArrayList<>(1);
        ArrayList requestListenerSets = new ArrayList<>(1);
        requestListenerSets.add(baseComponent.requestListenerSet);
        requestListenerList.add(baseComponent.requestListener);
        requestListeners = new SetProvider<>(requestListenerList, requestListenerSets);
        requestEmitter = new RequestEmitterFactory(requestListeners);
        // The loader ties the request path together: configuration, request, impression emitter,
        // response emitter, request stats, request info, background executor and request emitter.
        // It stays unwrapped, and its only consumer is the controller factory.
        adLoader = new AdLoaderFactory(this.configurationProvider, this.adRequestProvider,
                impressionProvider, responseEmitter, baseComponent.requestStats, requestInfo,
                this.androidExecutor, requestEmitter);
        // Render config, options and policy are read from the scope and not wrapped.
        renderConfig = new RenderConfigFactory(scope);
        renderOptions = new RenderOptionsFactory(scope);
        this.renderPolicy = new RenderPolicyFactory(scope);
        // The renderer takes the load, click and close emitters, so those three chains must be
        // complete before this line; renderTask then pairs the wrapped renderer with the scope.
        ValueProvider rendererFactory = new RendererFactory(renderConfig,
                renderOptions,
                this.renderPolicy,
                loadEmitter,
                this.clickEmitter,
                closeEmitter,
                baseComponent.applicationContext,
                this.adRequestProvider,
                mainComponent.cacheStore,
                baseComponent.deviceInfo);
        renderer = !(rendererFactory instanceof CachingProvider)
                ? new CachingProvider<>(rendererFactory) : rendererFactory;
        renderTask = new RenderTaskFactory(scope, renderer, 1);
        // The wrapped request adapter is shared by the presenter and the controller factory.
        ValueProvider requestAdapterFactory = new RequestAdapterFactory(this.adRequestProvider, 2);
        requestAdapter = !(requestAdapterFactory instanceof CachingProvider)
                ? new CachingProvider<>(requestAdapterFactory) : requestAdapterFactory;
        renderTimer = new RenderTimerFactory(scope, 0);
        renderMetrics = new RenderMetricsFactory(scope, 1);
        // Host state is derived from the host controller, and its wrapped observer is passed to
        // both the presenter and the controller factory.
        hostState = new HostStateFactory(hostController);
        ValueProvider hostStateObserverFactory = new HostStateObserverFactory(hostState, 2);
        hostStateObserver = !(hostStateObserverFactory instanceof CachingProvider)
                ? new CachingProvider<>(hostStateObserverFactory) : hostStateObserverFactory;
        // The presenter is unwrapped; it is passed to the dispatcher and to the controller
        // factory.
        adPresenter = new AdPresenterFactory(baseComponent.clientInfo,
                baseComponent.deviceInfo,
                requestAdapter,
                hostController,
                renderTimer,
                renderMetrics,
                mainComponent.executor,
                callbackExecutor,
                hostStateObserver);
        // The controller is bound later, so the actions below can already refer to it.
        adController = new DeferredProvider<>();
        // Open, close and click actions each take the request id, the deferred controller and the
        // host controller; the report action takes only the last two. All four are wrapped and
        // then passed to the controller factory, closing the cycle.
        ValueProvider openActionFactory = new OpenActionFactory(this.requestIdProvider, adController,
                hostController, 2);
        openAction = !(openActionFactory instanceof CachingProvider)
                ? new CachingProvider<>(openActionFactory) : openActionFactory;
        ValueProvider closeActionFactory = new CloseActionFactory(this.requestIdProvider, adController,
                hostController);
        closeAction = !(closeActionFactory instanceof CachingProvider)
                ? new CachingProvider<>(closeActionFactory) : closeActionFactory;
        ValueProvider clickActionFactory = new ClickActionFactory(this.requestIdProvider, adController,
                hostController, 1);
        clickAction = !(clickActionFactory instanceof CachingProvider)
                ? new CachingProvider<>(clickActionFactory) : clickActionFactory;
        ValueProvider reportActionFactory = new ReportActionFactory(adController, hostController, 1);
        reportAction = !(reportActionFactory instanceof CachingProvider)
                ? new CachingProvider<>(reportActionFactory) : reportActionFactory;
        // The dispatcher also holds the deferred controller and the presenter, so it must be built
        // before the controller factory that takes it.
        ValueProvider actionDispatcherFactory = new ActionDispatcherFactory(baseComponent.context,
                hostController, adPresenter, adController, 0);
        actionDispatcher = !(actionDispatcherFactory instanceof CachingProvider)
                ? new CachingProvider<>(actionDispatcherFactory) : actionDispatcherFactory;
        hostContext = new HostContextFactory(lifecycle, baseComponent.context, baseComponent.deviceInfo);
        // The controller factory takes nearly every piece built above, including the loader,
        // render task, presenter, request adapter, actions, dispatcher, host context, observer and
        // state tracker.
        ValueProvider adControllerFactory = new AdControllerFactory(adLoader,
                mainComponent.executor,
                hostController,
                renderTask,
                adPresenter,
                requestAdapter,
                baseComponent.displayConfig,
                openAction,
                closeAction,
                clickAction,
                reportAction,
                actionDispatcher,
                hostContext,
                mainComponent.globalSettings,
                mainComponent.cacheStore,
                baseComponent.context,
                hostStateObserver,
                stateTracker,
                mainComponent.identifiers);
        // Binding has to come last: this factory needs the actions and dispatcher, which were
        // built holding adController, so setting the delegate any earlier would need arguments
        // that did not yet exist.
        DeferredProvider.setDelegate(adController, !(adControllerFactory instanceof CachingProvider)
                ? new CachingProvider<>(adControllerFactory) : adControllerFactory);
    }

    /**
     * Reads ten emitters in a fixed order, nine from this component and the metadata emitter from
     * the base component; dismissEmitter is not among them and is only an argument of the timeout
     * monitor.
     */
    @Override
    public final AdEventHub createEventHub() {
        return new AdEventHub(clickEmitter.get(),
                closeEmitter.get(),
                loadEmitter.get(),
                adEventEmitter.get(),
                responseEmitter.get(),
                baseComponent.metadataEmitter.get(),
                appEventEmitter.get(),
                playerEmitter.get(),
                errorEmitter.get(),
                timeoutMonitor.get());
    }

    /**
     * Passes the same ten providers, in the same order, as createEventHub; only the returned type
     * differs, so an emitter added to one list belongs in the other too.
     */
    @Override
    public final AdEventRelay createEventRelay() {
        return new AdEventRelay(clickEmitter.get(),
                closeEmitter.get(),
                loadEmitter.get(),
                adEventEmitter.get(),
                responseEmitter.get(),
                baseComponent.metadataEmitter.get(),
                appEventEmitter.get(),
                playerEmitter.get(),
                errorEmitter.get(),
                timeoutMonitor.get());
    }

    /**
     * Reads the same provider that was passed to AdLoaderFactory.
     */
    @Override
    public final ImpressionEmitter getImpressionEmitter() {
        return impressionProvider.get();
    }

    /**
     * Goes through the DeferredProvider, whose delegate the constructor set last, so by the time
     * this override can be called the controller is bound.
     */
    @Override
    public final AdController getAdController() {
        return adController.get();
    }
}
