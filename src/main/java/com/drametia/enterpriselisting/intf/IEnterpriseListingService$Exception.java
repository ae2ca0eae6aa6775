package com.drametia.enterpriselisting.intf;
