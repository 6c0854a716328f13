/*
 * Runs as a coroutine body that opens a content item's details screen through the activity's
 * navigation host. create copies the item and the activity into a fresh instance with a new
 * continuation, and invoke runs that instance at once. invokeSuspend then picks a destination by
 * the item's runtime type and navigates. EPG channels and plain channels return without any
 * action, and an item of any other unlisted type throws. Navigation errors are logged, not
 * rethrown.
 */
package app.ui;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import common.Channel;
import common.ContentItem;
import common.ContentType;
import common.EpgChannel;
import common.Movie;
import common.Series;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.app.ActivityCompat;

import flash.pro.next.R;

import fr.nextv.atv.app.TvActivity;


import logging.Logger;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Navigates to the details screen of a series or a movie; other items are ignored. */
public final class OpenContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvActivity activity;

    public final ContentItem item;

    public OpenContentCoroutine(ContentItem item, TvActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenContentCoroutine(this.item, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this continuation and starts it with Unit, so each call
        // works on its own copy of the fields.
        return ((OpenContentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DetailsDestination destination;
        // Rethrows if the value resumed into this body is a failure result, before any navigation
        // takes place.
        ResultKt.throwOnFailure(obj);
        ContentItem contentItem = this.item;
        // EpgChannel is tested before Series, Movie and Channel, so an EpgChannel returns here
        // whatever else it also extends.
        if (contentItem instanceof EpgChannel) {
            return Unit.INSTANCE;
        }
        if (contentItem instanceof Series) {
            destination = new DetailsDestination(contentItem.id(), ContentType.Series, true);
        } else if (contentItem instanceof Movie) {
            // For example, a Movie item yields a destination with the movie's id and
            // ContentType.Movies. A Series item differs only in using ContentType.Series.
            destination = new DetailsDestination(contentItem.id(), ContentType.Movies, true);
        } else if (contentItem instanceof Channel) {
            return Unit.INSTANCE;
        } else {
            // A ContentItem whose type matches none of the branches above ends the coroutine with
            // this exception instead of doing nothing.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // requireViewById throws when R.id.nav_host is absent. That error and any navigation
        // failure are caught and logged, so the coroutine still finishes normally.
        try {
            ((NavHostFragment) ((FragmentContainerView) ActivityCompat.requireViewById(activity, R.id.nav_host)).getFragment()).getNavController().navigate(destination, DetailsNavOptions.DEFAULT);
        } catch (Throwable error) {
            Logger.INSTANCE.error(error);
        }
        return Unit.INSTANCE;
    }
}
