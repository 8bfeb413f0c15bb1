/*
 * Holds the single VideoCacheManager, created when this holder class loads.
 */
package quadaNia.concFaDisk.media.cache;

/**
 * 单例持有者
 */
class CacheManagerHolder {
    static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private CacheManagerHolder() {
    }
}
