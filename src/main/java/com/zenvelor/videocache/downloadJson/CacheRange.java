/*
 * Holds one cached byte span as a start and end pair and offers copying, membership and prefix
 * checks. The span is half-open for contains: start is included and end is not. equals and
 * hashCode both use the two bounds, so equal ranges can serve as map or set keys.
 */
package com.zenvelor.videocache.downloadJson;

public class CacheRange {
    public long start;
    public long end;

    public CacheRange(){}

    public CacheRange(long s, long e) {
        start = s;
        end = e;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    /**
     * A null source resets both bounds to zero instead of keeping the old values.
     */
    public void copyFrom(CacheRange range) {
        if (range == null) {
            setStart(0L);
            setEnd(0L);
        } else {
            setStart(range.start);
            setEnd(range.end);
        }
    }

    public boolean contains(long sec) {
        return sec >= start && sec < end;
    }

    /**
     * True when the range begins at zero and reaches at least sec. For example, 0-100 covers 100,
     * but 10-100 covers nothing because it does not start at zero.
     */
    public boolean coversPrefix(long sec) {
        return start == 0L && end >= sec;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CacheRange) {
            CacheRange cacheRange = (CacheRange) object;
            return cacheRange.getStart() == start && cacheRange.getEnd() == end;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "==:" + start + "-" + end;
    }
}
