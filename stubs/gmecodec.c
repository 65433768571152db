/* Stand-in for the native library libgmecodec, which SplashActivity loads and no Java code calls. */
