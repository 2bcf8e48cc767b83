// Stand-in for the host IDE's API, written from this project's calls; the host itself is not rebuilt.
package com.intellij.openapi.project

interface Project
