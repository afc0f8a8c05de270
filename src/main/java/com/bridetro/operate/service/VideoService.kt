/*
 * Declares an empty service built on BaseService, with no members of its own.
 */
package com.bridetro.operate.service

import com.sollerel.base.BaseService

class VideoService: BaseService() {


}
