package app.coroutine2;

import lu4e28LIu4e28.iIlLiL_2;

import lu4e28LIu4e28.iIi1_2;

import lu4e28LIL.IL1Iii_2;

import lu4e28LIL.Lu4e281u4e281u4e28I_2;

import iLLIu4e28I.Ilil_2;

public final class CoroutineErrorHandler extends IL1Iii_2 implements iIlLiL_2 {

	public final ServiceLifecycleObserver dispatcher;
	public final Ilil_2 job;

	public CoroutineErrorHandler(ServiceLifecycleObserver dispatcher, Ilil_2 job) {
		super(iIi1_2.iIlLiL);
		this.dispatcher = dispatcher;
		this.job = job;
	}

	@Override
	public final void handleException(Lu4e281u4e281u4e28I_2 context, Throwable exception) {
		// The exception and context are ignored. Every failure just hands the stored job to
		// startWork.
		this.dispatcher.startWork(this.job);
	}
}
