/*
 * Stand-in for librtx_rebrand, the native library SplashRTX loads (the real one can't be had).
 * performHttpsGet does a plain HTTP/1.0 GET (http:// only: enough for the panel stand-in on
 * 127.0.0.1) and returns the body, or "" when the request fails. nativeDecrypt and
 * nativeDecryptName hand their argument back unchanged: nothing is decoded here.
 * Built by the Maven build with gcc into target/native/librtx_rebrand.so.
 */
#include <jni.h>
#include <netdb.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

/* Returns the malloc'd response (headers and body), or NULL. */
static char *http_get(const char *url) {
    char host[256], port[8] = "80";
    const char *p, *path;
    size_t n;
    if (strncmp(url, "http://", 7) != 0) return NULL;
    p = url + 7;
    n = strcspn(p, ":/");
    if (n >= sizeof host) return NULL;
    memcpy(host, p, n);
    host[n] = 0;
    if (p[n] == ':') {
        size_t m = strcspn(p + n + 1, "/");
        if (m >= sizeof port) return NULL;
        memcpy(port, p + n + 1, m);
        port[m] = 0;
    }
    path = strchr(p, '/');
    if (path == NULL) path = "/";

    struct addrinfo hints = {0}, *ai;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &ai) != 0) return NULL;
    int fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
    /* A silent server must not hang the splash forever. */
    struct timeval timeout = {10, 0};
    if (fd >= 0) setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
    if (fd < 0 || connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
        if (fd >= 0) close(fd);
        freeaddrinfo(ai);
        return NULL;
    }
    freeaddrinfo(ai);
    dprintf(fd, "GET %s HTTP/1.0\r\nHost: %s:%s\r\nConnection: close\r\n\r\n", path, host, port);

    size_t len = 0, cap = 4096;
    char *buf = malloc(cap + 1);
    ssize_t got;
    while (buf != NULL && (got = read(fd, buf + len, cap - len)) > 0) {
        len += got;
        if (len == cap) {
            char *bigger = realloc(buf, (cap *= 2) + 1);
            if (bigger == NULL) free(buf);
            buf = bigger;
        }
    }
    close(fd);
    if (buf != NULL) buf[len] = 0;
    return buf;
}

JNIEXPORT jstring JNICALL
Java_com_renvavo_nextvproject_RTX_UI_SplashRTX_performHttpsGet(JNIEnv *env, jobject self, jstring url) {
    const char *curl = (*env)->GetStringUTFChars(env, url, NULL);
    char *response = http_get(curl);
    (*env)->ReleaseStringUTFChars(env, url, curl);
    char *body = response == NULL ? NULL : strstr(response, "\r\n\r\n");
    jstring result = (*env)->NewStringUTF(env, body == NULL ? "" : body + 4);
    free(response);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_renvavo_nextvproject_RTX_UI_SplashRTX_nativeDecrypt(JNIEnv *env, jobject self, jstring data) {
    return data;
}

JNIEXPORT jstring JNICALL
Java_com_renvavo_nextvproject_RTX_UI_SplashRTX_nativeDecryptName(JNIEnv *env, jclass cls, jstring name) {
    return name;
}
