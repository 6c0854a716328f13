package di

import kotlin.reflect.KClass

/** The app's singletons, each made on first use from the factory the application registered. */
object Injection {
    private val factories = HashMap<KClass<*>, Lazy<Any>>()

    @Synchronized
    fun <T : Any> register(type: KClass<T>, factory: () -> T) {
        factories[type] = lazy(factory)
    }

    @Synchronized
    fun <T : Any> get(type: KClass<T>): T {
        val instance = factories[type] ?: error("Nothing registered for ${type.qualifiedName}")
        @Suppress("UNCHECKED_CAST")
        return instance.value as T
    }
}

inline fun <reified T : Any> eagerInject(): T = Injection.get(T::class)

inline fun <reified T : Any> inject(): Lazy<T> = lazy { eagerInject<T>() }
