/*
 * Fetches one catalog list from the portal for a coroutine. A caller runs it through invoke, which
 * clones the instance with create and then calls invokeSuspend on the clone. Only the clone does
 * the work, reading the endpoint choice and the XtreamClient from two final fields that every copy
 * shares. invokeSuspend gets the reply body from XtreamClient.fetchBody, parses it into a
 * JsonElement, requires a JSON array, and decodes it with a list serializer of the matching item
 * type. Each failing parse, shape or decode step is first captured as a Result.Failure and then
 * rethrown as a PortalException.
 */
package app.xtream;

import app.errors.PortalException;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Runs one catalog request per instance, with $$case picking the endpoint. 0 is live categories, 1
 * live streams, 2 series categories, 3 series, and 4 movie categories. Every other value fetches
 * movie streams. Each branch fetches, parses, checks the reply shape, and decodes a list. Every
 * failure throws PortalException with a message naming that endpoint.
 */
public final class PortalCatalogFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Endpoint selector, fixed at construction and passed to each copy that create makes, except
     * that values outside 0 to 4 become 5 in the copy.
     */
    public final int $$case;
    /**
     * Shared client: supplies the Json instance used for both parsing and decoding, and is handed
     * to buildApiUrl and fetchBody in every branch.
     */
    public final XtreamClient portal;

    /**
     * The 2 given to SuspendLambda is the arity, matching the scope and continuation that invoke
     * receives.
     */
    public PortalCatalogFetch(XtreamClient xtreamClient, Continuation continuation, int i10) {
        super(2, continuation);
        this.$$case = i10;
        this.portal = xtreamClient;
    }

    /**
     * Every branch is the same: a fresh copy bound to the given continuation runs invokeSuspend
     * with Unit.INSTANCE, so the throwOnFailure check at the start of each branch passes. The
     * scope argument is cast but not used further. The call returns the decoded list or throws
     * whatever the fetch raised.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.$$case) {
            case 0:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PortalCatalogFetch) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Builds the copy that invoke runs, and ignores the obj argument. Cases 0 to 4 keep their
     * value and any other becomes 5, so an instance built with 7 or -1 yields a copy with 5, which
     * still lands in the default branch and fetches movie streams.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$$case) {
            case 0:
                return new PortalCatalogFetch(this.portal, continuation, 0);
            case 1:
                return new PortalCatalogFetch(this.portal, continuation, 1);
            case 2:
                return new PortalCatalogFetch(this.portal, continuation, 2);
            case 3:
                return new PortalCatalogFetch(this.portal, continuation, 3);
            case 4:
                return new PortalCatalogFetch(this.portal, continuation, 4);
            default:
                return new PortalCatalogFetch(this.portal, continuation, 5);
        }
    }

    /**
     * No branch suspends. fetchBody returns the whole body as a String before any parsing
     * starts, and the list is returned directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Errors from fetchBody are not caught by the inner try blocks, so they leave through the
        // outer catch exactly as fetchBody threw them, without the endpoint-specific wording used
        // below.
        try {
            switch (this.$$case) {
                case 0:
                    {
                        // obj is Unit.INSTANCE when started from invoke, so nothing is thrown
                        // here; a Result.Failure passed in would be rethrown before any request is
                        // made.
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // The body is fetched in full before parsing begins. The action name given
                        // to buildApiUrl, the item serializer and the error texts are the only
                        // differences between the six branches.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_live_categories"));
                        Object result;
                        // The parse is wrapped so that an error becomes a Result.Failure value
                        // instead of escaping. The check below then rethrows it as a
                        // PortalException with the parse error as cause, for example when the body
                        // is not valid JSON.
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned unreadable categories", parseError);
                        }
                        // The cast cannot fail at this point, because a failed parse already threw
                        // just above.
                        JsonElement element = (JsonElement) result;
                        // A non-array reply may carry the portal's reason in user_info.message
                        if (!(element instanceof JsonArray)) {
                            // Holds the message text, null when user_info or message is absent, or
                            // a Result.Failure when the reply is not shaped for the lookup.
                            Object message;
                            try {
                                // getJsonObject throws when its argument is not a JSON object,
                                // such as a top-level number, string or null, or a user_info that
                                // is not an object. The catch below turns that into a failure, so
                                // the exception is still raised, only without a suffix.
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        // toString gives the JSON text, so a string value keeps
                                        // its quotes. A reply of
                                        // {"user_info":{"message":"Expired"}} becomes the message
                                        // Portal returned no categories ("Expired").
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            // A failed lookup is treated the same as no message, so it never
                            // replaces the main error.
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            // No cause is attached because nothing failed to parse; the reply
                            // simply had the wrong shape.
                            throw new PortalException("Portal returned no categories".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            // The whole array decodes in one call, so a single element that
                            // XtreamCategory cannot read fails the entire list instead of being
                            // skipped. An empty array [] yields an empty list and no error.
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamCategory.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        // As with parsing, the captured failure becomes a PortalException that
                        // carries the serializer's error as its cause.
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            throw new PortalException("Could not decode categories", decodeError);
                        }
                        // decoded holds the list here, since a failure value threw above.
                        return (List) decoded;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // Live streams come from get_live_streams and, unlike the category
                        // branches, are decoded as XtreamStream items.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_live_streams"));
                        Object result;
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            // Only the wording differs from the live categories branch; the parse
                            // error is kept as the cause.
                            throw new PortalException("Portal returned unreadable streams", parseError);
                        }
                        JsonElement element = (JsonElement) result;
                        // Same user_info lookup as in case 0. A failed lookup or a missing message
                        // only drops the parenthesised suffix from the error.
                        if (!(element instanceof JsonArray)) {
                            Object message;
                            try {
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            throw new PortalException("Portal returned no streams".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            // An element that XtreamStream cannot read fails the whole list with
                            // Could not decode streams.
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamStream.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            throw new PortalException("Could not decode streams", decodeError);
                        }
                        // An empty array returns an empty list, so callers cannot assume at least
                        // one stream.
                        return (List) decoded;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // Series categories reuse XtreamCategory, the same item type as cases 0
                        // and 4; the action get_series_categories and the messages are what set
                        // this branch apart.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_series_categories"));
                        Object result;
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned unreadable series categories", parseError);
                        }
                        JsonElement element = (JsonElement) result;
                        // For example, an object reply with no user_info key produces exactly
                        // Portal returned no series categories, with no suffix.
                        if (!(element instanceof JsonArray)) {
                            Object message;
                            try {
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            throw new PortalException("Portal returned no series categories".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            // One unreadable category fails the whole decode here, just as in the
                            // live categories branch.
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamCategory.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            throw new PortalException("Could not decode series categories", decodeError);
                        }
                        return (List) decoded;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // get_series replies decode as XtreamSeries, the only branch that uses
                        // that serializer.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_series"));
                        Object result;
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned unreadable series", parseError);
                        }
                        JsonElement element = (JsonElement) result;
                        // A top-level JSON null, or any other value that is not an array, is
                        // rejected here before decoding is attempted.
                        if (!(element instanceof JsonArray)) {
                            Object message;
                            try {
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            // The portal's own reason, when found under user_info.message, is
                            // appended in parentheses with its JSON quotes.
                            throw new PortalException("Portal returned no series".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            // The list of XtreamSeries is decoded in a single pass, so one bad
                            // element fails all of them.
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamSeries.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            throw new PortalException("Could not decode series", decodeError);
                        }
                        return (List) decoded;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // Movie categories use the action get_vod_categories and decode as
                        // XtreamCategory, like cases 0 and 2.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_vod_categories"));
                        Object result;
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned unreadable movie categories", parseError);
                        }
                        JsonElement element = (JsonElement) result;
                        if (!(element instanceof JsonArray)) {
                            Object message;
                            try {
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            // Same shape check and message lookup as the other branches, worded
                            // for movie categories.
                            throw new PortalException("Portal returned no movie categories".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamCategory.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            throw new PortalException("Could not decode movie categories", decodeError);
                        }
                        return (List) decoded;
                    }
                // Taken for 5, which create produces for every value outside 0 to 4, and also for
                // any such value on an instance built directly.
                default:
                    {
                        ResultKt.throwOnFailure(obj);
                        XtreamClient xtreamClient = this.portal;
                        Json json = xtreamClient.json;
                        // Movie streams use get_vod_streams and decode as XtreamVodStream items.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, "get_vod_streams"));
                        Object result;
                        try {
                            result = json.parseToJsonElement(body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned unreadable movies", parseError);
                        }
                        JsonElement element = (JsonElement) result;
                        if (!(element instanceof JsonArray)) {
                            Object message;
                            try {
                                JsonElement orDefault = (JsonElement) JsonElementKt.getJsonObject(element).get("user_info");
                                if (orDefault != null) {
                                    JsonElement orDefault2 = (JsonElement) JsonElementKt.getJsonObject(orDefault).get("message");
                                    if (orDefault2 != null) {
                                        message = orDefault2.toString();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th2) {
                                message = ResultKt.createFailure(th2);
                            }
                            String str = (String) (message instanceof Result.Failure ? null : message);
                            // Without a readable user_info.message the error reads just Portal
                            // returned no movies.
                            throw new PortalException("Portal returned no movies".concat(str != null ? " (" + str + ")" : ""), null);
                        }
                        Object decoded;
                        try {
                            decoded = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(XtreamVodStream.Companion.serializer()), element);
                        } catch (Throwable th3) {
                            decoded = ResultKt.createFailure(th3);
                        }
                        Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                        if (decodeError != null) {
                            // A single unreadable movie entry fails the whole list with Could not
                            // decode movies.
                            throw new PortalException("Could not decode movies", decodeError);
                        }
                        return (List) decoded;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including checked ones, without wrapping, so the
            // PortalException errors above reach the caller as they were thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type inference makes T RuntimeException at the call site, so any throwable, checked or not,
     * is thrown with no throws clause and no wrapping. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
